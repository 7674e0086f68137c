// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/** Hands each exchange to the {@link GlobalHttpHandler} and logs it at the configured level. */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    public RequestInterceptor(GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.REQUEST || printLevel == Level.ALL) {
            Timber.d("Request: %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        if (printLevel == Level.RESPONSE || printLevel == Level.ALL) {
            Timber.d("Response: %d %s", response.code(), response.request().url());
        }
        if (mHandler != null) {
            MediaType mediaType = response.body() == null ? null : response.body().contentType();
            String result = isJson(mediaType) || isText(mediaType) ? response.peekBody(Long.MAX_VALUE).string() : null;
            response = mHandler.onHttpResultResponse(result, chain, response);
        }
        return response;
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }

    private static boolean isText(MediaType mediaType) {
        return mediaType != null && "text".equals(mediaType.type());
    }
}
