/*
 * Dagger injector for UserAudioSchedulingService. The service's constructor calls inject(this) on
 * the app component, which calls injectMembers here. That method takes an ITowerBusiness from the
 * provider and assigns it to towerBusiness. onHandleIntent, the callbacks and onDestroy all read
 * that field.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAudioSchedulingService_MembersInjector implements MembersInjector<UserAudioSchedulingService> {
  // Only read when injectMembers runs.
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public UserAudioSchedulingService_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<UserAudioSchedulingService> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new UserAudioSchedulingService_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(UserAudioSchedulingService instance) {
    // A fresh get per service instance; sharing between instances depends on how the provider is
    // scoped.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  // Static, so a caller can hand in an ITowerBusiness directly without a provider.
  public static void injectTowerBusiness(UserAudioSchedulingService instance,
      ITowerBusiness towerBusiness) {
    // This assigns the protected field directly, which works only because both classes share this
    // package.
    instance.towerBusiness = towerBusiness;
  }
}
