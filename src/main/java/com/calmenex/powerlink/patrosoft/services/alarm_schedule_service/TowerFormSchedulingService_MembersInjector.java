/*
 * Gives a TowerFormSchedulingService its ITowerBusiness: create wraps a provider, and each
 * injectMembers call takes one instance from that provider and assigns it to the service's
 * towerBusiness field.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowerFormSchedulingService_MembersInjector implements MembersInjector<TowerFormSchedulingService> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerFormSchedulingService_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerFormSchedulingService> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerFormSchedulingService_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerFormSchedulingService instance) {
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(TowerFormSchedulingService instance,
      ITowerBusiness towerBusiness) {
    // This is a direct field write, so towerBusiness must stay visible within this package and
    // must not become private.
    instance.towerBusiness = towerBusiness;
  }
}
