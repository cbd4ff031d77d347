package com.calmenex.powerlink.patrosoft.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.User;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;

/**
 * Starts the stand-in server, points the app at it (the "region" setting, then App's component built
 * anew) and builds the business classes the way App's component provides them.
 */
public abstract class ServerTestBase {

    protected StandInServer server;
    protected UserBusiness userBusiness;
    protected TowerBusiness towerBusiness;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(8128);
        RuntimeEnvironment.getApplication().getSharedPreferences("RegionUrlFile", Context.MODE_PRIVATE)
                .edit().putString("region", "http://127.0.0.1:8128/").commit();
        // the manifest's receivers, which Robolectric creates with the app, built it without the setting
        ReflectionHelpers.setStaticField(App.class, "sDependencyComponent", null);
        userBusiness = new UserBusiness();
        towerBusiness = new TowerBusiness();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The outcome of a CallbackForAPI: the body, or the failure code (-1 for callOnFailure()). */
    public static class Got<T> extends CallbackForAPI<T> {
        public T body;
        public Integer failure;
        boolean done;

        @Override public void callOnSuccess(T response) { body = response; done = true; }
        @Override public void callOnFailure() { failure = -1; done = true; }
        @Override public void callOnFailure(int code) { failure = code; done = true; }
        @Override public void callOnFailure(int code, String message) { failure = code; done = true; }
    }

    /** The outcome of a CallBackForTokenExpiry: the body, or "failure", "tokenExpiry", "towerNotExist". */
    public static class Sent<T> extends CallBackForTokenExpiry<T> {
        public T body;
        public String failure;
        boolean done;

        @Override public void callOnSuccess(T o) { body = o; done = true; }
        @Override public void callOnFailure() { failure = "failure"; done = true; }
        @Override public void callOnFailureTowerNotExist() { failure = "towerNotExist"; done = true; }
        @Override public void callOnFailureTokenExpiry() { failure = "tokenExpiry"; done = true; }
    }

    protected <T> Got<T> got(Consumer<Got<T>> call) {
        Got<T> g = new Got<>();
        call.accept(g);
        idleUntil(() -> g.done);
        return g;
    }

    protected <T> Sent<T> sent(Consumer<Sent<T>> call) {
        Sent<T> s = new Sent<>();
        call.accept(s);
        idleUntil(() -> s.done);
        return s;
    }

    /** Callbacks arrive on the (paused) main looper. */
    protected static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("no answer from the server", done.getAsBoolean());
    }

    /** Sign-in as LoginActivity does it: the token, then the user's details with a LoggedInUserList. */
    protected Token signIn(String empCode, String password) {
        Token token = this.<Token>got(cb -> userBusiness.getTokenAPI(cb, new UserLoginReq(empCode, password))).body;
        LoggedInUserList loggedIn = new LoggedInUserList();
        loggedIn.access_token = token.access_token;
        loggedIn.expires_in = token.expires_in;
        loggedIn.token_type = token.token_type;
        this.<User>got(cb -> userBusiness.getUserDetailsAPI(cb, token.access_token, loggedIn));
        return token;
    }
}
