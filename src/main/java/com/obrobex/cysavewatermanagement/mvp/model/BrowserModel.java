/*
 * Data layer for the browser screen: it checks version information at a fixed handler address and
 * downloads an APK from a caller-given address. Both go through a VersionApi Retrofit service
 * obtained from the repository manager and come back as Observables for the caller to subscribe
 * to.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.data.api.VersionApi;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.VersionInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Model层
 */
public class BrowserModel extends BaseModel implements BrowserContractModel {


    public BrowserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    //通过版本的Url下载APK
    @Override
    public Observable<Response<ResponseBody>> downloadApk(String apkUrl) {
        // The whole Response is returned rather than just the body, so the caller can check status
        // and headers before reading the bytes.
        return mRepositoryManager.obtainRetrofitService(VersionApi.class).downloadApk(apkUrl);
    }

    @Override
    public Observable<ResponseBag<VersionInfo>> checkVersion() {
        Map<String,String> map=new HashMap<>();
        // Only one parameter is sent, Type fixed at "1"; the reply is parsed into a ResponseBag of
        // VersionInfo.
        map.put("Type","1");
        return mRepositoryManager.obtainRetrofitService(VersionApi.class).checkVersion("http://203.0.113.1/ExampleApp/ExampleWeb/AjaxEx/Applet/App/AppHandler.ashx",map);
    }

    /**
     * 宿主 ON_PAUSE 时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Only writes a debug log when the lifecycle owner pauses.
        Timber.d("Release Resource");
    }
}
