/*
 * Logs each activity lifecycle event at info level through Timber, with the activity's toString at
 * the start of every line, so the create, start, resume, pause, stop, save-state and destroy steps
 * of each instance can be followed in the log. It only reads the activity and changes nothing, and
 * it does its work once it is registered with an Application.
 */
package com.obrobex.cysavewatermanagement.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Activity 生命周期日志
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i("%s - onActivityCreated", activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i("%s - onActivityStarted", activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i("%s - onActivityResumed", activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i("%s - onActivityPaused", activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i("%s - onActivityStopped", activity.toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is left untouched here, so nothing extra is saved with the activity's state.
        Timber.i("%s - onActivitySaveInstanceState", activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity.toString());
    }
}
