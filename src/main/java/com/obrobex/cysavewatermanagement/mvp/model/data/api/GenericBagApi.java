/*
 * Retrofit interface for form-encoded POSTs to any URL the caller supplies; the reply is emitted
 * as a raw ResponseBag with no payload type bound.
 */
package com.obrobex.cysavewatermanagement.mvp.model.data.api;

import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GenericBagApi {

    @FormUrlEncoded
    @POST
    Observable<ResponseBag> postForm(@Url String url, @FieldMap Map<String,String> fieldMap);
}
