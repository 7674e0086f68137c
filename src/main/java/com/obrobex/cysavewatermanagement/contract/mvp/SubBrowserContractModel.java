/*
 * Empty model contract that adds nothing to IModel.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

public interface SubBrowserContractModel extends com.jess.arms.mvp.IModel {
}
