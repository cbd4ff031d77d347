/*
 * Fills the towerBusiness field of a UserSelfieImageAlarmReceiver for Dagger. It keeps one
 * Provider of ITowerBusiness. Each injectMembers call hands a value from that provider to the
 * static injectTowerBusiness, which assigns the protected field directly from this package.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSelfieImageAlarmReceiver_MembersInjector implements MembersInjector<UserSelfieImageAlarmReceiver> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public UserSelfieImageAlarmReceiver_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<UserSelfieImageAlarmReceiver> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new UserSelfieImageAlarmReceiver_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(UserSelfieImageAlarmReceiver instance) {
    // A fresh get() on every injection; whether instances are shared depends on the provider's
    // binding.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(UserSelfieImageAlarmReceiver instance,
      ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }
}
