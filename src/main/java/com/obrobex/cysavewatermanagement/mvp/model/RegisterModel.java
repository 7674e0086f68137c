/*
 * Submits a registration: the seven arguments are placed in a map under fixed keys and posted to
 * the register handler through a CountApi Retrofit service, whose reply is a ResponseBag holding
 * an Integer. This address is shared with the registration lookup and the password reset, which
 * send different parameters, Type among them.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.data.api.CountApi;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Model层
 */
public class RegisterModel extends BaseModel implements RegisterContractModel {

    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBag<Integer>> submit(String type, String DWBH, String DWName, String cardNumber, String name, String mobile, String password) {
        // Keys must match what the handler reads; every argument, Type included, is sent exactly
        // as the caller passed it.
        Map<String, String> map = new HashMap<>();
        map.put("Type", type);
        map.put("DWBH", DWBH);
        map.put("DWName", DWName);
        map.put("CardNumber", cardNumber);
        map.put("Name", name);
        map.put("Mobile", mobile);
        map.put("Password", password);
        return mRepositoryManager.obtainRetrofitService(CountApi.class).fetchCount("http://203.0.113.1/ExampleApp/ExampleWeb/AjaxEx/Applet/Register/RegisterHandler.ashx", map);
    }

    /**
     * 宿主 ON_PAUSE 时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
