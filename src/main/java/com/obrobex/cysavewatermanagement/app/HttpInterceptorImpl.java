package com.obrobex.cysavewatermanagement.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.b.b_2;
import com.jess.arms.b.f.c_2;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptorImpl implements b_2 {
    public HttpInterceptorImpl(Context context) {
    }

    /**
     * 这里可以在请求服务器之前拿到 {@link Request} 做一些操作
     */
    @Override
    public Request a(Interceptor.Chain chain, Request request) {
        return request;
    }

    /**
     * 这里可以拿到每一次 Http 请求的结果 {@link Response}
     */
    @Override
    public Response a(String oldUrl, Interceptor.Chain chain, Response response) {
        if (!TextUtils.isEmpty(oldUrl)) {
            MediaType mediaType = response.body().contentType();
            c_2.c(mediaType);
        }
        return response;
    }
}
