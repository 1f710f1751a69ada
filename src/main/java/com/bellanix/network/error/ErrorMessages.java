/*
 * Maps a Volley failure object to a user-facing string from the app's resources. The tests run in
 * a fixed order: GsonError, TimeoutError, server or auth error, network error, then a generic
 * fallback. An error matching an earlier test never reaches a later one.
 */
package com.bellanix.network.error;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.GsonError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bellanix.R;

/**
 * Prepare Error Message
 */
public class ErrorMessages {

    /**
     * Accepts any object. Null or an unrecognised type fails every instanceof test and gets the
     * generic error string. mContext must be non-null because every branch reads its resources.
     */
    public static String getErrorMessage(Object error, Context mContext) {

        if (error instanceof GsonError) {
            return mContext.getResources().getString(R.string.generic_gson_error);
        } else if (error instanceof TimeoutError) {
            return mContext.getResources().getString(
                    R.string.generic_server_down);
        } else if (isServerOrAuthError(error)) {
            return getServerErrorMessage(error, mContext);
        } else if (isNetworkError(error)) {
            return mContext.getResources().getString(
                    R.string.no_internet);
        } else {
            return mContext.getResources().getString(
                    R.string.generic_error);
        }
    }

    private static boolean isNetworkError(Object error) {
        return (error instanceof NetworkError)
                || (error instanceof NoConnectionError);
    }

    private static boolean isServerOrAuthError(Object error) {
        return (error instanceof ServerError)
                || (error instanceof AuthFailureError);
    }

    /**
     * The cast to VolleyError holds because only ServerError or AuthFailureError reach this
     * method. With a response, the message defaults to the server-down string. Without one, it is
     * the generic error string.
     */
    private static String getServerErrorMessage(Object error, Context mContext) {
        NetworkResponse response = ((VolleyError) error).networkResponse;
        String message;
        if (response != null) {
            message = mContext.getResources().getString(R.string.generic_server_down);
            switch (response.statusCode) {
                // A 401 status replaces the default with a fixed Chinese prompt asking the user to
                // log in again, instead of a resource string. For example, a 500 keeps the
                // server-down text.
                case 401:
                    message = "账号过期，请重新登陆";
                    break;
                default:
                    break;
            }

        } else {
            message = mContext.getResources().getString(R.string.generic_error);
        }
        return message;
    }

}
