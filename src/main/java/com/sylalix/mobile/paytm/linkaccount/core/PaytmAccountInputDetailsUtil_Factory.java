/*
 * Dagger factory for a type built with no dependencies: get and newInstance both call its
 * no-argument constructor, so each call gives a new object.
 */
package com.sylalix.mobile.paytm.linkaccount.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaytmAccountInputDetailsUtil_Factory implements Factory<PaytmAccountInputDetailsUtil> {
  @Override
  public PaytmAccountInputDetailsUtil get() {
    return newInstance();
  }

  public static PaytmAccountInputDetailsUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaytmAccountInputDetailsUtil newInstance() {
    return new PaytmAccountInputDetailsUtil();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first use of create, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final PaytmAccountInputDetailsUtil_Factory INSTANCE = new PaytmAccountInputDetailsUtil_Factory();
  }
}
