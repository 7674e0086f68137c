package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

public interface ForgetPasswordContractModel extends com.jess.arms.mvp.IModel {

    Observable<ResponseBag<RegisterInfo>> fetchRegisterInfo(String type, String cardNumber);

    /**
     * Only fetchRegisterInfo carries a typed payload; resetPassword and sendMessage return an
     * untyped ResponseBag.
     */
    Observable<ResponseBag> resetPassword(String cardNumber, String password);

    Observable<ResponseBag> sendMessage(String phone, String remark);
}
