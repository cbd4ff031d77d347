package com.calmenex.powerlink.patrosoft;

import android.app.Application;
import android.content.Context;

import com.calmenex.powerlink.patrosoft.dependency_injection.AppComponent;
import com.calmenex.powerlink.patrosoft.dependency_injection.DaggerAppComponent;
import com.calmenex.powerlink.patrosoft.models.DaoMaster;
import com.calmenex.powerlink.patrosoft.models.DaoSession;

public class App extends Application {

    private static App sInstance;
    private static DaoSession sDaoSession;
    private static AppComponent sDependencyComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "patrosoft-db").getWritableDb()).newSession();
        // Built on first use, after the server setting has been read or written.
        sDependencyComponent = null;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static DaoSession getsDaoSession() {
        return sDaoSession;
    }

    public static AppComponent getDependencyComponent() {
        if (sDependencyComponent == null) {
            sDependencyComponent = DaggerAppComponent.create();
        }
        return sDependencyComponent;
    }
}
