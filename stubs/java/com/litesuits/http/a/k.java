/* Stand-in for lite-http 3's annotation HttpUri (obfuscated to com.litesuits.http.a.k). */
package com.litesuits.http.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface k {
    String a();
}
