/*
 * Binds LoginActivity's five widgets by id under a root view, by default the window's decor view;
 * unbind sets the same five fields back to null. Butter Knife's findRequiredViewAsType fails when
 * an id is missing or its view is not of the requested type. Layout changes must therefore keep
 * these ids and widget types.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginBtn'", Button.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.newRegist, "field 'tv_register'", TextView.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.forgetPassword, "field 'tv_forget_password'", TextView.class);
    target.et_material_account = Utils.findRequiredViewAsType(source, R.id.material_account, "field 'et_material_account'", TextInputEditText.class);
    target.et_material_password = Utils.findRequiredViewAsType(source, R.id.material_Password, "field 'et_material_password'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of repeating the work.
    this.target = null;

    target.loginBtn = null;
    target.tv_register = null;
    target.tv_forget_password = null;
    target.et_material_account = null;
    target.et_material_password = null;
  }
}
