/*
 * Retrofit interface that posts form-encoded fields to a URL the caller supplies and parses the
 * reply into a ResponseBag carrying a RegisterInfo record, emitted through an RxJava Observable.
 */
package com.obrobex.cysavewatermanagement.mvp.model.data.api;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RegisterApi {
    @FormUrlEncoded
    @POST
    Observable<ResponseBag<RegisterInfo>> fetchRegisterInfo(@Url String url, @FieldMap Map<String,String> fieldMap);
}
