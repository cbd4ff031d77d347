package com.calmenex.powerlink.patrosoft.business;

public class CallBackForTokenExpiry<T> {

    /**
     * Called when the request succeeds.
     *
     * @param response response of type T.
     */
    public void callOnSuccess(T response) {
    }

    /**
     * Called when the request fails.
     */
    public void callOnFailure() {
    }

    public void callOnFailureTowerNotExist() {
    }

    public void callOnFailureTokenExpiry() { }
}
