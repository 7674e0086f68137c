/*
 * Declares the one operation that fills a BrowserActivity's injected fields.
 */
package com.obrobex.cysavewatermanagement.component;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.BrowserActivity;

public interface BrowserComponent {
    void inject(BrowserActivity activity);
}
