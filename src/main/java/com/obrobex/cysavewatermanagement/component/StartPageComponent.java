/*
 * Declares injection of dependencies into a given StartPageActivity instance.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.StartPageActivity;

public interface StartPageComponent {
    void inject(StartPageActivity activity);
}
