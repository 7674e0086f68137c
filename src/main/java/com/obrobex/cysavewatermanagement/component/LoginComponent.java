/*
 * Declares injection of dependencies into a given LoginActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity;

public interface LoginComponent {
    void inject(LoginActivity activity);
}
