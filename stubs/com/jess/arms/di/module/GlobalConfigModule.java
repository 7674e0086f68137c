// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;

/** The options that a ConfigModule sets through its {@link Builder}. */
public class GlobalConfigModule {
    private final Builder mBuilder;

    private GlobalConfigModule(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl baseUrl() {
        // Null unless baseurl was called, and Retrofit's builder rejects a null base URL; MVPArms
        // falls back to a built-in default.
        return mBuilder.apiUrl;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return mBuilder.handler;
    }

    public RequestInterceptor.Level printHttpLogLevel() {
        // A level set to null stays null here, so the interceptor logs nothing; MVPArms turns null
        // into ALL.
        return mBuilder.printHttpLogLevel;
    }

    public AppModule.GsonConfiguration gsonConfiguration() {
        return mBuilder.gsonConfiguration;
    }

    public ClientModule.RetrofitConfiguration retrofitConfiguration() {
        return mBuilder.retrofitConfiguration;
    }

    public ClientModule.OkhttpConfiguration okhttpConfiguration() {
        return mBuilder.okhttpConfiguration;
    }

    public ClientModule.RxCacheConfiguration rxCacheConfiguration() {
        return mBuilder.rxCacheConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private GlideImageLoaderStrategy loaderStrategy;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Kept but never read here; MVPArms hands the listener to its RxErrorHandler.
         */
        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
