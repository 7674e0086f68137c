/*
 * Sends a login request: the name argument goes into a map under TelMobile and the password under
 * CardPassword. The map is posted to a fixed login handler through a UserApi Retrofit service, and
 * the reply comes back as a ResponseBag of UserInfo on the returned Observable.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.data.api.UserApi;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Model层
 */
public class LoginModel extends BaseModel implements LoginContractModel {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ResponseBag<UserInfo>> login(String name, String password) {
        Map<String, String> map = new HashMap<>();
        // The key names are what the handler reads, so name must be the value the server expects
        // under TelMobile.
        map.put("TelMobile", name);
        map.put("CardPassword", password);
        return mRepositoryManager.obtainRetrofitService(UserApi.class).login("http://203.0.113.1/ExampleApp/ExampleWeb/AjaxEx/Applet/Login/LoginHandler.ashx", map);
    }

    /**
     * 宿主 ON_PAUSE 时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
