/*
 * Fetches registration details for a card number: Type and CardNumber go into a map posted to the
 * register handler through a RegisterApi Retrofit service, returning a ResponseBag of
 * RegisterInfo. It builds the same request as the lookup in ForgetPasswordModel, so a change to
 * this handler's parameters has to be made in both.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.data.api.RegisterApi;
import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Model层
 */
public class QueryModel extends BaseModel implements QueryContractModel {

    public QueryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBag<RegisterInfo>> fetchRegisterInfo(String type, String cardNumber) {
        Map<String, String> map = new HashMap<>();
        // Type comes from the caller with no default filled in; a null type is put into the map as
        // is.
        map.put("Type", type);
        map.put("CardNumber", cardNumber);
        return mRepositoryManager.obtainRetrofitService(RegisterApi.class).fetchRegisterInfo("http://203.0.113.1/ExampleApp/ExampleWeb/AjaxEx/Applet/Register/RegisterHandler.ashx", map);
    }

    /**
     * 宿主 ON_PAUSE 时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
