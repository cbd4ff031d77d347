/*
 * Fills the towerBusiness field of a TowerLocationUpdateAlarmReciever for Dagger. It keeps one
 * Provider of ITowerBusiness. Each injectMembers call takes a value from that provider and passes
 * it to the static injectTowerBusiness, which writes the field directly, so that field must stay
 * visible to this package.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TowerLocationUpdateAlarmReciever_MembersInjector implements MembersInjector<TowerLocationUpdateAlarmReciever> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerLocationUpdateAlarmReciever_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerLocationUpdateAlarmReciever> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerLocationUpdateAlarmReciever_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerLocationUpdateAlarmReciever instance) {
    // A fresh get() on every injection; whether instances are shared depends on the provider's
    // binding.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(TowerLocationUpdateAlarmReciever instance,
      ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }
}
