/*
 * Declares injection of dependencies into a given QueryActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.QueryActivity;

public interface QueryComponent {
    void inject(QueryActivity activity);
}
