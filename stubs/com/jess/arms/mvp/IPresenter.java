// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.mvp;

/** What BaseActivity asks of its presenter. */
public interface IPresenter {
    void onDestroy();
}
