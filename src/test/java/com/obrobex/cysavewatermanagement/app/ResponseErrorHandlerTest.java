/*
 * Checks that ResponseErrorHandler turns each kind of failure into its own user message, read back
 * from the Snackbar of a login activity. Each case goes through shown, which gives the error to a
 * new handler, runs the main looper for a second and reads the Snackbar text. http builds Retrofit
 * HttpExceptions for chosen status codes, so server errors, missing pages, refusals and redirects
 * can each be checked.
 */
package com.obrobex.cysavewatermanagement.app;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import retrofit2.HttpException;
import retrofit2.Response;

public class ResponseErrorHandlerTest extends AppTest {

    @Test
    public void mapsEachErrorToItsMessage() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("网络不可用", shown(activity, new UnknownHostException()));
        assertEquals("请求网络超时", shown(activity, new SocketTimeoutException()));
        assertEquals("数据解析错误", shown(activity, new JsonParseException("x")));
        assertEquals("服务器发生错误", shown(activity, http(500)));
        assertEquals("请求地址不存在", shown(activity, http(404)));
        assertEquals("请求被服务器拒绝", shown(activity, http(403)));
        assertEquals("请求被重定向到其他页面", shown(activity, http(307)));
        // An exception of no mapped kind, such as IllegalStateException, falls through to the
        // generic message.
        assertEquals("未知错误", shown(activity, new IllegalStateException()));
    }

    /** Each message replaces the one before it in the Snackbar, once that one has gone. */
    private static String shown(Activity activity, Throwable error) {
        new ResponseErrorHandler().handleResponseError(activity, error);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return snackbar(activity);
    }

    private static HttpException http(int code) {
        // Response.error needs a raw response that is not successful and that carries a request, a
        // protocol and a message, hence the full builder; the body is empty text.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("HTTP " + code)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        return new HttpException(Response.error(ResponseBody.create(MediaType.get("text/plain"), ""), raw));
    }
}
