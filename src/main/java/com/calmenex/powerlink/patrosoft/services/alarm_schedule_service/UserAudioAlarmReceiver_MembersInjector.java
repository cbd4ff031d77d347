/*
 * Dagger injector for UserAudioAlarmReceiver. The receiver's constructor calls inject(this) on the
 * app component, which reaches injectMembers here. injectMembers fetches an ITowerBusiness from
 * the provider and stores it in the towerBusiness field, which onReceive then uses.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAudioAlarmReceiver_MembersInjector implements MembersInjector<UserAudioAlarmReceiver> {
  // Queried on each injection; nothing is cached here.
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public UserAudioAlarmReceiver_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<UserAudioAlarmReceiver> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new UserAudioAlarmReceiver_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(UserAudioAlarmReceiver instance) {
    // Calls get anew per instance, so the provider's scope decides whether receivers share one
    // ITowerBusiness.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  // Static, so a value can be injected directly without building a provider.
  public static void injectTowerBusiness(UserAudioAlarmReceiver instance,
      ITowerBusiness towerBusiness) {
    // This assigns the protected field directly, which works only because both classes share this
    // package.
    instance.towerBusiness = towerBusiness;
  }
}
