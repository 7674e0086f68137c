/*
 * Model contract for the browser screen: checkVersion emits the server's version info in a
 * ResponseBag, and downloadApk emits the raw Retrofit response for a file URL, the same type
 * ApkDownloader.download accepts.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.VersionInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface BrowserContractModel extends com.jess.arms.mvp.IModel {

    Observable<ResponseBag<VersionInfo>> checkVersion();

    Observable<Response<ResponseBody>> downloadApk(String fileUrl);

}
