/*
 * Adds a typed data payload to the fields inherited from MyResult.
 */
package com.bellanix.model;

import com.bellanix.dao.MyResult;

/**
 * 接口返回结果, data 为泛型
 */
public class ApiModel<T> extends MyResult {
    private T data;

    public T getData() {
        return data;
    }
}
