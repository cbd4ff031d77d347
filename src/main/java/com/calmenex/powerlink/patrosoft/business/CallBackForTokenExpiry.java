package com.calmenex.powerlink.patrosoft.business;

public class CallBackForTokenExpiry<T> {

    /**
     * Called when the request succeeds.
     *
     * @param o response of type T.
     */
    public void callOnSuccess(T o) {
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
