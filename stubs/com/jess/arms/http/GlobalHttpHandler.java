// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Called around every HTTP exchange by {@link com.jess.arms.http.log.RequestInterceptor}. */
public interface GlobalHttpHandler {
    /** Gets the request before it is sent and returns the one to send. */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /** Gets the response with its text (null when the body isn't text) and returns the one to hand on. */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);
}
