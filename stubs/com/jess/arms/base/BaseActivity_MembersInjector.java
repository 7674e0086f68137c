// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Hands a screen its presenter, for the app's Dagger components. */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
