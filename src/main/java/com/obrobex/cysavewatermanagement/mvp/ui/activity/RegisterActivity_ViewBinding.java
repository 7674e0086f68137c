/*
 * Binds the eleven registration views to RegisterActivity fields by id and nulls them on unbind.
 * Lookups search the activity's decor view unless another root is passed in. unbind succeeds only
 * once per binding, because it clears the target it checks.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind treats null as the already-cleared state.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Delegates with the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Every id is required and type-checked, so a layout lacking one of them makes construction
    // throw. After construction, initData can use all eleven fields without null checks.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.textInputLayout_dwbh = Utils.findRequiredViewAsType(source, R.id.textinputlayout_dwbh, "field 'textInputLayout_dwbh'", TextInputLayout.class);
    target.textinputlayout_mobile = Utils.findRequiredViewAsType(source, R.id.textinputlayout_mobile, "field 'textinputlayout_mobile'", TextInputLayout.class);
    target.et_dwmc = Utils.findRequiredViewAsType(source, R.id.et_dwmc, "field 'et_dwmc'", TextInputEditText.class);
    target.et_dwbh = Utils.findRequiredViewAsType(source, R.id.et_dwbh, "field 'et_dwbh'", TextInputEditText.class);
    target.et_skbh = Utils.findRequiredViewAsType(source, R.id.et_skbh, "field 'et_skbh'", TextInputEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextInputEditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    target.et_password_sure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'et_password_sure'", TextInputEditText.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, even if the activity
    // object itself stays reachable.
    target.toolbar_back = null;
    target.textInputLayout_dwbh = null;
    target.textinputlayout_mobile = null;
    target.et_dwmc = null;
    target.et_dwbh = null;
    target.et_skbh = null;
    target.et_name = null;
    target.et_mobile = null;
    target.et_password = null;
    target.et_password_sure = null;
    target.register_btn = null;
  }
}
