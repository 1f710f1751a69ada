/* Stand-in for com.android.volley.NoLoginError of the modified volley fork: the answer says
 * "code":401 (not logged in); an AuthFailureError so that the login checks catch it. */
package com.android.volley;

public class NoLoginError extends AuthFailureError {
}
