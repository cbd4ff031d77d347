/*
 * Dagger MembersInjector for TowerListTabFragment. It sets userBusiness, towerBusiness and
 * mHeadInterceptor from three providers, in that order. Each injectMembers call asks every
 * provider anew, so scoping decides whether instances are shared between fragments. The static
 * setters allow a single field to be replaced directly.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowerListTabFragment_MembersInjector implements MembersInjector<TowerListTabFragment> {
  private final Provider<IUserBusiness> userBusinessProvider;

  private final Provider<ITowerBusiness> towerBusinessProvider;

  /**
   * The fragment's header interceptor field is filled from this provider, as the third step of
   * every injection.
   */
  private final Provider<HeadInterceptor> mHeadInterceptorProvider;

  public TowerListTabFragment_MembersInjector(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider,
      Provider<HeadInterceptor> mHeadInterceptorProvider) {
    this.userBusinessProvider = userBusinessProvider;
    this.towerBusinessProvider = towerBusinessProvider;
    this.mHeadInterceptorProvider = mHeadInterceptorProvider;
  }

  public static MembersInjector<TowerListTabFragment> create(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider,
      Provider<HeadInterceptor> mHeadInterceptorProvider) {
    return new TowerListTabFragment_MembersInjector(userBusinessProvider, towerBusinessProvider, mHeadInterceptorProvider);
  }

  @Override
  public void injectMembers(TowerListTabFragment instance) {
    // All three fields are assigned before injectMembers returns. The fragment should not use any
    // of them before it has been injected.
    injectUserBusiness(instance, userBusinessProvider.get());
    injectTowerBusiness(instance, towerBusinessProvider.get());
    injectMHeadInterceptor(instance, mHeadInterceptorProvider.get());
  }

  public static void injectUserBusiness(TowerListTabFragment instance, IUserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }

  public static void injectTowerBusiness(TowerListTabFragment instance, ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }

  /**
   * This setter is public and static like the other two, so a caller can set the interceptor
   * without building an injector.
   */
  public static void injectMHeadInterceptor(TowerListTabFragment instance, HeadInterceptor mHeadInterceptor) {
    instance.mHeadInterceptor = mHeadInterceptor;
  }
}
