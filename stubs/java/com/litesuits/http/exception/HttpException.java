/* Stand-in for com.litesuits.http.exception.HttpException of lite-http 3: why a request failed. */
package com.litesuits.http.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
