/*
 * Fills the three @Inject fields of a BaseActivity from Dagger providers. injectMembers takes one
 * value from each provider per call, in the order user business, tower business, head interceptor,
 * and passes each to a static setter that assigns the public field. The static setters can also be
 * called on their own to set a single field.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import com.calmenex.powerlink.patrosoft.api_manager.interceptors.HeadInterceptor;
import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<IUserBusiness> userBusinessProvider;

  private final Provider<ITowerBusiness> towerBusinessProvider;

  private final Provider<HeadInterceptor> mHeadInterceptorProvider;

  /**
   * Holds the providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider,
      Provider<HeadInterceptor> mHeadInterceptorProvider) {
    this.userBusinessProvider = userBusinessProvider;
    this.towerBusinessProvider = towerBusinessProvider;
    this.mHeadInterceptorProvider = mHeadInterceptorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider,
      Provider<HeadInterceptor> mHeadInterceptorProvider) {
    return new BaseActivity_MembersInjector(userBusinessProvider, towerBusinessProvider, mHeadInterceptorProvider);
  }

  /**
   * Each call asks every provider again, so whether two activities get the same object depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
    injectTowerBusiness(instance, towerBusinessProvider.get());
    injectMHeadInterceptor(instance, mHeadInterceptorProvider.get());
  }

  /**
   * The direct assignment needs the field to stay reachable from this package; making it private
   * in BaseActivity would break this setter.
   */
  public static void injectUserBusiness(BaseActivity instance, IUserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }

  public static void injectTowerBusiness(BaseActivity instance, ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }

  public static void injectMHeadInterceptor(BaseActivity instance,
      HeadInterceptor mHeadInterceptor) {
    instance.mHeadInterceptor = mHeadInterceptor;
  }
}
