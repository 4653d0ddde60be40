/*
 * Hilt entry point installed in the fragment component; it declares the one method Hilt calls to
 * inject the dependencies of PaytmOtpFragment.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaytmOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaytmOtpFragment_GeneratedInjector {
  void injectPaytmOtpFragment(PaytmOtpFragment paytmOtpFragment);
}
