/* Stand-in for com.litesuits.http.request.param.HttpRichParamModel of lite-http 3: a request
 * described by a class, its annotations and its body. */
package com.litesuits.http.request.param;

import com.litesuits.http.request.a.c;

public abstract class HttpRichParamModel<T> {

    /** The request body; none by default. */
    protected c createHttpBody() {
        return null;
    }
}
