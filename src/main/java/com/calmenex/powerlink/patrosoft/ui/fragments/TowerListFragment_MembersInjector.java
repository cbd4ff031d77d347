/*
 * Dagger MembersInjector for TowerListFragment: it fills the fragment's userBusiness and
 * towerBusiness fields from two providers. injectMembers calls get() on each provider at every
 * injection, so whether instances are shared depends on how the providers are scoped. The static
 * inject methods set a single field directly, which lets a caller supply its own value.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowerListFragment_MembersInjector implements MembersInjector<TowerListFragment> {
  private final Provider<IUserBusiness> userBusinessProvider;

  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerListFragment_MembersInjector(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerListFragment> create(Provider<IUserBusiness> userBusinessProvider,
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerListFragment_MembersInjector(userBusinessProvider, towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerListFragment instance) {
    // Fields are set in a fixed order, user business before tower business. Nothing else happens,
    // so the fragment must not read either field before injection.
    injectUserBusiness(instance, userBusinessProvider.get());
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectUserBusiness(TowerListFragment instance, IUserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }

  public static void injectTowerBusiness(TowerListFragment instance, ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }
}
