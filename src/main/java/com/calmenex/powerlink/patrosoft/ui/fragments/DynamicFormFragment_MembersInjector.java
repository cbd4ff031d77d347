/*
 * Dagger member injector that sets DynamicFormFragment's towerBusiness field. injectMembers asks
 * the provider for a value on each call and passes it to the static injectTowerBusiness, which can
 * also assign a given value on its own.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import com.calmenex.powerlink.patrosoft.business.IBusiness.ITowerBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFormFragment_MembersInjector implements MembersInjector<DynamicFormFragment> {
  private final Provider<ITowerBusiness> towerBusinessProvider;

  public DynamicFormFragment_MembersInjector(Provider<ITowerBusiness> towerBusinessProvider) {
    this.towerBusinessProvider = towerBusinessProvider;
  }

  public static MembersInjector<DynamicFormFragment> create(Provider<ITowerBusiness> towerBusinessProvider) {
    return new DynamicFormFragment_MembersInjector(towerBusinessProvider);
  }

  @Override
  public void injectMembers(DynamicFormFragment instance) {
    injectTowerBusiness(instance, towerBusinessProvider.get());
  }

  public static void injectTowerBusiness(DynamicFormFragment instance, ITowerBusiness towerBusiness) {
    // Assigns the field directly, so the field must be visible within this package.
    instance.towerBusiness = towerBusiness;
  }
}
