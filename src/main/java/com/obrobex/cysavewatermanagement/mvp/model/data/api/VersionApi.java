/*
 * Retrofit calls used for app updates: one posts form fields and returns VersionInfo inside a
 * ResponseBag, and the other fetches a file with a plain GET.
 */
package com.obrobex.cysavewatermanagement.mvp.model.data.api;

import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.VersionInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface VersionApi {

    @FormUrlEncoded
    @POST
    Observable<ResponseBag<VersionInfo>> checkVersion(@Url String url, @FieldMap Map<String,String> fieldMap);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadApk(@Url String url);

}
