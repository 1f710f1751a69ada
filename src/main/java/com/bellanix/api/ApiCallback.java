package com.bellanix.api;

import com.android.volley.VolleyError;

/**
 * Callback of an api request.
 * <p>
 * The api classes and the screens name the same steps under several names: the result class
 * (getType / getResponseType / getClazz / getResponseClass / getResultType / getResultClass),
 * the start (onNetworking / onStart), the success (onSuccess / onResult / onResponse) and the
 * error (onError / onFailure). Each name hands on to the next one, so a callback overrides
 * whichever name it likes and the api class calls whichever name it likes.
 */
public abstract class ApiCallback<T> {

    /**
     * Set while onError and onFailure call each other, so the pair stops after one round instead
     * of recursing.
     */
    private boolean inError;

    /**
     * Each name calls the one below it, down to getResultClass, which returns null. A caller sees
     * an override only of the name it calls or of one below it.
     */
    public Class<T> getType() {
        return getResponseType();
    }

    public Class<T> getResponseType() {
        return getClazz();
    }

    public Class<T> getClazz() {
        return getResponseClass();
    }

    public Class<T> getResponseClass() {
        return getResultType();
    }

    public Class<T> getResultType() {
        return getResultClass();
    }

    public Class<T> getResultClass() {
        return null;
    }

    /**
     * The request goes to the network.
     */
    public void onNetworking() {
        onStart();
    }

    public void onStart() {
    }

    /**
     * The chain runs onSuccess, then onResult, then onResponse. By default nothing happens.
     */
    public void onSuccess(T result, boolean fromCache) {
        onResult(result, fromCache);
    }

    public void onResult(T result, boolean fromCache) {
        onResponse(result, fromCache);
    }

    public void onResponse(T result, boolean fromCache) {
    }

    /**
     * With neither method overridden, a call has no effect: the second method sees inError set and
     * returns.
     */
    public void onError(VolleyError error) {
        if (inError) {
            return;
        }
        inError = true;
        try {
            onFailure(error);
        } finally {
            // Reset in finally, so an override that throws still lets later errors through.
            inError = false;
        }
    }

    public void onFailure(VolleyError error) {
        if (inError) {
            return;
        }
        inError = true;
        try {
            onError(error);
        } finally {
            inError = false;
        }
    }
}
