/*
 * Holds the process-wide application context, plus a greenDAO session on the "patrosoft-db"
 * database and a dependency component, and caches them in statics. The session and the component
 * are built on first request. Both getters depend on sInstance, so attachBaseContext must run
 * before either is called, and it clears both caches.
 */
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

    /**
     * Receivers declared in the manifest may be created before onCreate; they reach the context
     * and the database through here already.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        sDaoSession = null;
        sDependencyComponent = null;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static DaoSession getsDaoSession() {
        if (sDaoSession == null) {
            // The first caller opens the database in writable mode through the DevOpenHelper and
            // pays that cost. Later calls reuse the cached session.
            sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(sInstance, "patrosoft-db").getWritableDb()).newSession();
        }
        return sDaoSession;
    }

    public static AppComponent getDependencyComponent() {
        if (sDependencyComponent == null) {
            // Each create() call returns a fresh component with its own singletons, so caching it
            // here keeps one shared Retrofit and one set of business objects per process.
            sDependencyComponent = DaggerAppComponent.create();
        }
        return sDependencyComponent;
    }
}
