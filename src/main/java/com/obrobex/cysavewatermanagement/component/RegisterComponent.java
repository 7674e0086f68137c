/*
 * Declares injection of dependencies into a given RegisterActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.RegisterActivity;

public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
