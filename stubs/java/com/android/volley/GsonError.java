/* Stand-in for com.android.volley.GsonError of the modified volley fork: the JSON answer does not
 * fit the result class. */
package com.android.volley;

public class GsonError extends ParseError {
}
