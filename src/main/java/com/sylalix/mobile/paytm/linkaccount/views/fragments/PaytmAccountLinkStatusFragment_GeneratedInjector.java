/*
 * Hilt entry point installed in the fragment component, exposing the single method through which
 * Hilt performs member injection into PaytmAccountLinkStatusFragment when that fragment is
 * attached.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaytmAccountLinkStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaytmAccountLinkStatusFragment_GeneratedInjector {
  void injectPaytmAccountLinkStatusFragment(
      PaytmAccountLinkStatusFragment paytmAccountLinkStatusFragment);
}
