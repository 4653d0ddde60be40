/*
 * Dagger factory for the String key that Hilt gathers into its view-model key set, marking this
 * view model as one Hilt can build.
 */
package com.sylalix.mobile.paytm.linkaccount.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LinkPaytmAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkPaytmAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from KeyModule.provide makes checkNotNullFromProvides throw a NullPointerException
   * instead of passing null on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LinkPaytmAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, made when create is first called.
   */
  private static final class InstanceHolder {
    private static final LinkPaytmAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkPaytmAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
