package com.obrobex.cysavewatermanagement.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    /**
     * Empty override, so this service does no work when init() is invoked.
     */
    @Override
    public void init() {

    }
}
