// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.integration.cache;

/** Keys marked "keep" stay in the AppComponent's extras for the app's whole life. */
public class IntelligentCache {
    public static final String KEY_KEEP = "Keep=";

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }
}
