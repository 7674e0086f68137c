package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

public interface QueryContractModel extends com.jess.arms.mvp.IModel {

    /**
     * Type 1 looks up the card; its RegisterInfo tells whether it is registered.
     */
    Observable<ResponseBag<RegisterInfo>> fetchRegisterInfo(String type, String cardNumber);

}
