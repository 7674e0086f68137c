package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

public interface ForgetPasswordContractModel extends com.jess.arms.mvp.IModel {

    Observable<ResponseBag<RegisterInfo>> register(String phone, String code);

    /**
     * Only register carries a typed payload; verifyCode and changePassword return an untyped
     * ResponseBag.
     */
    Observable<ResponseBag> verifyCode(String phone, String type);

    Observable<ResponseBag> changePassword(String phone, String password);
}
