// Stand-in for AndroidAutoSize (not served by Maven Central): only what this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told before and after an activity's display metrics are adapted to the design width.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
