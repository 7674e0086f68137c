// Stand-in for ProgressManager (not served by Maven Central): only what this app calls.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * The app registers no progress listener anywhere, so there is nothing to report to:
     * the builder is returned as it is.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
