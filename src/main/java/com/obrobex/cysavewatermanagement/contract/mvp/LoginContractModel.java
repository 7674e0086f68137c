/*
 * Model contract for login: login takes a phone number and a password and emits a ResponseBag
 * carrying UserInfo.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

/**
 * 登录模块M层接口
 */
public interface LoginContractModel extends com.jess.arms.mvp.IModel {
    Observable<ResponseBag<UserInfo>> login(String phone, String password);
}
