/* Stand-in for lite-http 3's annotation HttpCacheMode (obfuscated to com.litesuits.http.a.d). */
package com.litesuits.http.a;

import com.litesuits.http.request.param.CacheMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface d {
    CacheMode a();
}
