package com.obrobex.cysavewatermanagement.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.a_2;
import com.jess.arms.a.b.n;
import com.jess.arms.b.f.c_2;
import com.jess.arms.http.imageloader.glide.b_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class GlobalConfiguration implements com.jess.arms.integration.f_2 {


    /**
     * 使用 {@link n.b_2} 给框架配置一些配置参数
     */
    @Override
    public void a(Context context, n.b_2 builder) {
        builder.a(c_2.a_2.NONE)
                .a("http://203.0.113.10")//Base地址
                .a(new b_2()) // 图片加载
                .a(new HttpInterceptorImpl(context)) // Http 请求和响应的处理
                .a(new ResponseErrorHandler()) //用来处理 {@link ResponseErrorListener} 的回调
                .a((a_2.a_3) (application, retrofitBuilder) -> {
                    retrofitBuilder.c();
                    retrofitBuilder.b();
                })
                .a((com.jess.arms.a.b.f_2.c_2) (context1, builder1) -> {
                })
                .a((com.jess.arms.a.b.f_2.b_2) (context1, builder1) -> {
                    builder1.writeTimeout(10, TimeUnit.SECONDS);
                    me.jessyan.progressmanager.b_2.a().a(builder1);
                    RetrofitUrlManager.getInstance().with(builder1);
                })
                .a((application, gsonBuilder) -> {
                    gsonBuilder.a(true);
                    return null;
                });
    }

    /**
     * 给框架注入一些 {@link android.app.Application} 的生命周期回调
     */
    @Override
    public void b(Context context, List<com.jess.arms.base.d.e_2> lifecycles) {
        lifecycles.add(new AppLifecycleImpl());
    }

    /**
     * 使用 {@link Application.ActivityLifecycleCallbacks} 给框架注入一些 {@link android.app.Activity}
     * 的生命周期回调
     */
    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * 设置一些 {@link FragmentManager.FragmentLifecycleCallbacks} 给框架
     */
    @Override
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
