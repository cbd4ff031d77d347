/*
 * Gives a TowerImagesSchedulingService its ITowerBusiness: create wraps a provider, and each
 * injectMembers call takes one instance from that provider and assigns it to the service's
 * towerBusiness field.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowerImagesSchedulingService_MembersInjector implements MembersInjector<TowerImagesSchedulingService> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerImagesSchedulingService_MembersInjector(
      Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerImagesSchedulingService> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerImagesSchedulingService_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerImagesSchedulingService instance) {
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(TowerImagesSchedulingService instance,
      ITowerBusiness towerBusiness) {
    // This is a direct field write, so the service's towerBusiness must stay visible within this
    // package; it is needed before onHandleIntent runs.
    instance.towerBusiness = towerBusiness;
  }
}
