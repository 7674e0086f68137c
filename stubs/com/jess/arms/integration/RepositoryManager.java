// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/** Makes each Retrofit service once and keeps it. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        return (T) mRetrofitServiceCache.computeIfAbsent(service, mRetrofit::create);
    }
}
