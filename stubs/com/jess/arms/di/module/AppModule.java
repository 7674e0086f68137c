// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Makes the app's Gson. */
public final class AppModule {
    private AppModule() {
    }

    public static Gson provideGson(Context context, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(context, builder);
        }
        return builder.create();
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
