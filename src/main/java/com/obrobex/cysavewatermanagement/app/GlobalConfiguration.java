/*
 * Supplies the framework's global settings and registers this app's lifecycle callbacks.
 * applyOptions configures the network stack the framework builds: the base address, the HTTP
 * handler, the error listener, Gson, OkHttp and RxCache. Each of the three inject methods appends
 * one callback object to a list the framework passes in, covering the application, activities and
 * fragments in turn.
 */
package com.obrobex.cysavewatermanagement.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class GlobalConfiguration implements com.jess.arms.integration.ConfigModule {


    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level NONE switches off the framework's request and response logging.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl("http://203.0.113.10")//Base地址
                .imageLoaderStrategy(new GlideImageLoaderStrategy()) // 图片加载
                .globalHttpHandler(new HttpInterceptorImpl(context)) // Http 请求和响应的处理
                .responseErrorListener(new ResponseErrorHandler()) //用来处理 {@link ResponseErrorListener} 的回调
                .gsonConfiguration((context1, gsonBuilder) -> {
                    // serializeNulls writes null fields as explicit JSON nulls instead of dropping
                    // them, and complex map key serialization writes maps with object keys as
                    // arrays of key-value pairs instead of using each key's toString.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Only the write timeout is set, to 10 seconds; connect and read timeouts keep
                    // the builder's values. The two managers then add their interceptors to this
                    // same builder, which enables progress listening and changing base URLs at run
                    // time.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    me.jessyan.progressmanager.ProgressManager.getInstance().with(okhttpBuilder);
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // Returning null leaves the framework to build the cache from this builder;
                    // expired cached data is served when a fresh load is not available.
                    return null;
                });
    }

    /**
     * 给框架注入一些 {@link android.app.Application} 的生命周期回调
     */
    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        // Adding AppLifecycleImpl here is what makes its onCreate run at application start.
        lifecycles.add(new AppLifecycleImpl());
    }

    /**
     * 使用 {@link Application.ActivityLifecycleCallbacks} 给框架注入一些 {@link android.app.Activity}
     * 的生命周期回调
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * 设置一些 {@link FragmentManager.FragmentLifecycleCallbacks} 给框架
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
