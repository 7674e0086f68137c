package com.obrobex.cysavewatermanagement.contract.mvp;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;

import io.reactivex.Observable;

public interface QueryContractModel extends com.jess.arms.mvp.IModel {

    /**
     * Takes username and password, unlike ForgetPasswordContractModel.register, which takes phone and code.
     */
    Observable<ResponseBag<RegisterInfo>> register(String username, String password);

}
