// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Knows the live activities, so that any thread can start or finish one through the main thread. */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Called once by the application: forgets earlier activities and follows the new ones. */
    public synchronized void init(Application application) {
        mApplication = application;
        mActivityList.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity on top, or null when none is alive. */
    public synchronized Activity getTopActivity() {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (!mActivityList.get(i).isFinishing()) {
                return mActivityList.get(i);
            }
        }
        return null;
    }

    /** Starts the activity from the top one, or from the application in a new task. */
    public void startActivity(Intent intent) {
        runOnMainThread(() -> {
            Activity top = getTopActivity();
            if (top == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApplication.startActivity(intent);
            } else {
                top.startActivity(intent);
            }
        });
    }

    /** Finishes every live activity of that class. */
    public void killActivity(Class<?> activityClass) {
        runOnMainThread(() -> {
            for (Activity activity : snapshot()) {
                if (activity.getClass().equals(activityClass)) {
                    activity.finish();
                }
            }
        });
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivityList);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
