/*
 * Dagger injector that fills TowerFormAlarmReceiver's towerBusiness field. The receiver's
 * constructor calls inject(this) on the app component, and the component calls injectMembers here.
 * injectMembers takes an ITowerBusiness from the provider and assigns it to the field.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TowerFormAlarmReceiver_MembersInjector implements MembersInjector<TowerFormAlarmReceiver> {
  // Called once per injection, not at construction.
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerFormAlarmReceiver_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerFormAlarmReceiver> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerFormAlarmReceiver_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerFormAlarmReceiver instance) {
    // Each injection calls get again, so the provider's scope decides whether instances share one
    // object.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  // Static, so a caller can inject a given value without a provider.
  public static void injectTowerBusiness(TowerFormAlarmReceiver instance,
      ITowerBusiness towerBusiness) {
    // This assigns the protected field directly, which works only because both classes share this
    // package.
    instance.towerBusiness = towerBusiness;
  }
}
