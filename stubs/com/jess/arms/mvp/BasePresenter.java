// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.utils.Preconditions;

/**
 * A presenter with its model and view. The @OnLifecycleEvent methods of the presenter and of the
 * model run through the view's lifecycle.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    /** Public: the presenters' download callbacks reach the view through it. */
    public V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        this.mRootView = Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            if (mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        this.mModel = null;
        this.mRootView = null;
    }
}
