/*
 * Declares injection of dependencies into a given ForgetPasswordActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.ForgetPasswordActivity;

public interface ForgetPasswordComponent {
    void inject(ForgetPasswordActivity activity);
}
