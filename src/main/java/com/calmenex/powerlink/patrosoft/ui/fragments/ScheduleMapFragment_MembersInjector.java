/*
 * Dagger member injector for ScheduleMapFragment. injectMembers takes one value from each
 * provider, towerBusiness first and then userBusiness, and assigns them through the two static
 * inject methods, which callers can also use to set a single field directly. Both providers are
 * fixed at construction, through the constructor or through the static create factory, which only
 * wraps it.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;
import com.calmenex.powerlink.patrosoft.business.IBusiness.IUserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMapFragment_MembersInjector implements MembersInjector<ScheduleMapFragment> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  private final Provider<IUserBusiness> userBusinessProvider;

  public ScheduleMapFragment_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider,
      Provider<IUserBusiness> userBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<ScheduleMapFragment> create(Provider<ITowerBusiness> towerBusinessProvider,
      Provider<IUserBusiness> userBusinessProvider) {
    return new ScheduleMapFragment_MembersInjector(towerBusinessProvider, userBusinessProvider);
  }

  @Override
  public void injectMembers(ScheduleMapFragment instance) {
    injectTowerBusiness(instance, towerBusinessProvider.get());
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check.
   */
  public static void injectTowerBusiness(ScheduleMapFragment instance, ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }

  public static void injectUserBusiness(ScheduleMapFragment instance, IUserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
