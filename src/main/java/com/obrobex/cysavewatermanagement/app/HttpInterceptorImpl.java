/*
 * Acts as the framework's global HTTP hook but passes traffic through unchanged. The request is
 * returned as-is before it is sent, and the response is returned as-is after it is read. The
 * context argument is not kept.
 */
package com.obrobex.cysavewatermanagement.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptorImpl implements GlobalHttpHandler {
    public HttpInterceptorImpl(Context context) {
    }

    /**
     * 这里可以在请求服务器之前拿到 {@link Request} 做一些操作
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    /**
     * 这里可以拿到每一次 Http 请求的结果 {@link Response}
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // The body's content type is read only when the result text is non-empty; the response is
        // returned unchanged either way.
        if (!TextUtils.isEmpty(httpResult)) {
            MediaType mediaType = response.body().contentType();
            RequestInterceptor.isJson(mediaType);
        }
        return response;
    }
}
