/*
 * Holds the server's success flag and its typed payload. The field names start with a capital
 * letter to match the JSON keys, and there are no setters.
 */
package com.obrobex.cysavewatermanagement.mvp.model.entity;

/**
 * 服务器返回的统一结构: {"Success": true|false, "Data": …}
 */
public class ResponseBag<T> {

    private boolean Success;
    private T Data;

    public boolean isSuccess() {
        return Success;
    }

    public T getData() {
        return Data;
    }
}
