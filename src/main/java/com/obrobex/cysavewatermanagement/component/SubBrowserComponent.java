/*
 * Declares injection of dependencies into a given SubBrowserActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.SubBrowserActivity;

public interface SubBrowserComponent {
    void inject(SubBrowserActivity activity);
}
