/*
 * Model contract for registration: submit sends type, DWBH, DWName, card number, name, mobile and
 * password, and emits a ResponseBag with an Integer payload.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

public interface RegisterContractModel extends com.jess.arms.mvp.IModel {

    Observable<ResponseBag<Integer>> submit(String type, String DWBH, String DWName, String cardNumber, String name, String mobile, String password);
}
