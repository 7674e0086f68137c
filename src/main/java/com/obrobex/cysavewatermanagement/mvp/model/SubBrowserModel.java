/*
 * Declares no request methods: it gives the repository manager to BaseModel and only writes a
 * debug log when its lifecycle owner pauses.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;

import timber.log.Timber;

/**
 * Model层
 */
public class SubBrowserModel extends BaseModel implements SubBrowserContractModel {


    public SubBrowserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 宿主 ON_PAUSE 时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
