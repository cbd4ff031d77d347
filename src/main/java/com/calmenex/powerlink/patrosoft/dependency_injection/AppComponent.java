package com.calmenex.powerlink.patrosoft.dependency_injection;

import com.calmenex.powerlink.patrosoft.business.BaseBusiness;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(BaseBusiness baseBusiness);
}
