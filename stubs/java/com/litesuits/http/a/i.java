/* Stand-in for lite-http 3's annotation HttpMethod (obfuscated to com.litesuits.http.a.i). */
package com.litesuits.http.a;

import com.litesuits.http.request.param.HttpMethods;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface i {
    HttpMethods a();
}
