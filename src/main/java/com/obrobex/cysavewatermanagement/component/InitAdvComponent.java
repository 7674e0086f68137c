/*
 * Declares injection of dependencies into a given InitAdvActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.InitAdvActivity;

public interface InitAdvComponent {
    void inject(InitAdvActivity activity);
}
