/*
 * Dagger factory whose product needs no injected dependencies; get delegates to newInstance, which
 * runs the no-argument constructor and returns a fresh object each time.
 */
package com.sylalix.mobile.paytm.linkaccount.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkPaytmAccountRepository_Factory implements Factory<LinkPaytmAccountRepository> {
  @Override
  public LinkPaytmAccountRepository get() {
    return newInstance();
  }

  public static LinkPaytmAccountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkPaytmAccountRepository newInstance() {
    return new LinkPaytmAccountRepository();
  }

  /**
   * Loaded only when create first reads it, so the shared factory is made lazily and just once.
   */
  private static final class InstanceHolder {
    private static final LinkPaytmAccountRepository_Factory INSTANCE = new LinkPaytmAccountRepository_Factory();
  }
}
