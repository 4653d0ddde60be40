/*
 * Dagger factory that builds the view model from two dependency providers. create makes a new
 * factory each call rather than returning a shared one, and newInstance lets callers pass both
 * dependencies directly to the constructor.
 */
package com.sylalix.mobile.paytm.linkaccount.viewmodel;

import com.sylalix.mobile.paytm.linkaccount.core.PaytmAccountInputDetailsUtil;
import com.sylalix.mobile.paytm.linkaccount.repo.LinkPaytmAccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkPaytmAccountViewModel_Factory implements Factory<LinkPaytmAccountViewModel> {
  private final Provider<PaytmAccountInputDetailsUtil> accountInputDetailsUtilProvider;

  private final Provider<LinkPaytmAccountRepository> repoProvider;

  public LinkPaytmAccountViewModel_Factory(
      Provider<PaytmAccountInputDetailsUtil> accountInputDetailsUtilProvider,
      Provider<LinkPaytmAccountRepository> repoProvider) {
    this.accountInputDetailsUtilProvider = accountInputDetailsUtilProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public LinkPaytmAccountViewModel get() {
    // Each get asks both providers afresh, util first then repository, so providers can be wired
    // before their values exist and their scoping decides whether objects are shared.
    return newInstance(accountInputDetailsUtilProvider.get(), repoProvider.get());
  }

  public static LinkPaytmAccountViewModel_Factory create(
      Provider<PaytmAccountInputDetailsUtil> accountInputDetailsUtilProvider,
      Provider<LinkPaytmAccountRepository> repoProvider) {
    return new LinkPaytmAccountViewModel_Factory(accountInputDetailsUtilProvider, repoProvider);
  }

  public static LinkPaytmAccountViewModel newInstance(
      PaytmAccountInputDetailsUtil accountInputDetailsUtil, LinkPaytmAccountRepository repo) {
    return new LinkPaytmAccountViewModel(accountInputDetailsUtil, repo);
  }
}
