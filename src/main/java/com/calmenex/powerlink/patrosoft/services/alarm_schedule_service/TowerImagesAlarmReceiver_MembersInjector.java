/*
 * Gives a TowerImagesAlarmReceiver its ITowerBusiness: create wraps a provider, and each
 * injectMembers call takes one instance from that provider and assigns it to the receiver's
 * towerBusiness field.
 */
package com.calmenex.powerlink.patrosoft.services.alarm_schedule_service;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowerImagesAlarmReceiver_MembersInjector implements MembersInjector<TowerImagesAlarmReceiver> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public TowerImagesAlarmReceiver_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<TowerImagesAlarmReceiver> create(
      Provider<ITowerBusiness> towerBusinessProvider) {
    return new TowerImagesAlarmReceiver_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(TowerImagesAlarmReceiver instance) {
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(TowerImagesAlarmReceiver instance,
      ITowerBusiness towerBusiness) {
    // This is a direct field write, so the receiver's towerBusiness must stay visible within this
    // package and must not become private.
    instance.towerBusiness = towerBusiness;
  }
}
