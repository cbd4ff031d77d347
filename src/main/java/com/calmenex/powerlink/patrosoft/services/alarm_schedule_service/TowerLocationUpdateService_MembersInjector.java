/*
 * Fills the towerBusiness field of a TowerLocationUpdateService for Dagger. It keeps one Provider
 * of ITowerBusiness. Each injectMembers call hands a value from that provider to the static
 * injectTowerBusiness, which assigns the protected field directly from this package.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TowerLocationUpdateService_MembersInjector implements MembersInjector<TowerLocationUpdateService> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerLocationUpdateService_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerLocationUpdateService> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerLocationUpdateService_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerLocationUpdateService instance) {
    // A fresh get() on every injection; whether instances are shared depends on the provider's
    // binding.
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(TowerLocationUpdateService instance,
      ITowerBusiness towerBusiness) {
    instance.towerBusiness = towerBusiness;
  }
}
