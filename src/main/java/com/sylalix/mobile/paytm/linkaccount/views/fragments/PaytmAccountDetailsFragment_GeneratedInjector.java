/*
 * Hilt entry point installed in the fragment component; its one method is the hook through which
 * Hilt injects the dependencies that PaytmAccountDetailsFragment declares.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaytmAccountDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaytmAccountDetailsFragment_GeneratedInjector {
  void injectPaytmAccountDetailsFragment(PaytmAccountDetailsFragment paytmAccountDetailsFragment);
}
