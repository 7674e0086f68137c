/*
 * Turns any error that reaches the framework's response error listener into a short Chinese
 * message shown in a snackbar, after logging the raw message under the Catch-Error tag. Exception
 * types are checked in order, and HTTP errors are further split by status code. Errors that match
 * no case show the default unknown-error text.
 */
package com.obrobex.cysavewatermanagement.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        // This default stays in place for any throwable not matched below, for example an
        // IllegalStateException.
        String message = "未知错误";
        if (t instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            // For example, an HttpException with code 404 ends up showing the address-not-found
            // text.
            message = getHttpErrorMessage((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException
                || t instanceof JsonIOException) {
            message = "数据解析错误";
        }
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    private String getHttpErrorMessage(HttpException httpException) {
        String message;
        if (httpException.code() == 500) {
            message = "服务器发生错误";
        } else if (httpException.code() == 404) {
            message = "请求地址不存在";
        } else if (httpException.code() == 403) {
            message = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            message = "请求被重定向到其他页面";
        } else {
            // Any other code, for example 401, falls back to the exception's own message text.
            message = httpException.message();
        }
        return message;
    }

}
