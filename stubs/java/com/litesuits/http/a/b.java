/* Stand-in for lite-http 3's annotation HttpCacheExpire (obfuscated to com.litesuits.http.a.b). */
package com.litesuits.http.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    long a();

    TimeUnit b();
}
