// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/** The application-wide objects, built once by BaseApplication. */
public class AppComponent {
    private final Application mApplication;
    private final IRepositoryManager mRepositoryManager;
    private final Map<String, Object> mExtras = new ConcurrentHashMap<>();

    public AppComponent(Application application, GlobalConfigModule config) {
        mApplication = application;
        Gson gson = AppModule.provideGson(application, config.gsonConfiguration());
        Retrofit retrofit = ClientModule.provideRetrofit(application, config, ClientModule.provideClient(application, config), gson);
        ClientModule.provideRxCache(application, config.rxCacheConfiguration());
        mRepositoryManager = new RepositoryManager(retrofit);
    }

    public Application application() {
        return mApplication;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    /** A cache for anything the app wants to keep for its whole life. */
    public Map<String, Object> extras() {
        return mExtras;
    }
}
