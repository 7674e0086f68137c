/*
 * Finds each annotated view of ForgetPasswordActivity by its id and assigns it to the matching
 * field, then sets those fields to null on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set when it runs. unbind works
 * only once.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the root of the whole window, so it can reach every view in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view has another type. A layout change that drops any of
    // these ids therefore fails at bind time.
    target.btn_obtain_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms_submit, "field 'btn_obtain_sms'", Button.class);
    target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
    target.btm_sms_next = Utils.findRequiredViewAsType(source, R.id.btm_sms_next, "field 'btm_sms_next'", Button.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_change'", Button.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'toolbar_back'", RelativeLayout.class);
    target.ll_change_word = Utils.findRequiredViewAsType(source, R.id.ll_submit_password, "field 'll_change_word'", LinearLayout.class);
    target.ll_sms_code = Utils.findRequiredViewAsType(source, R.id.ll_submit_mobile, "field 'll_sms_code'", LinearLayout.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    target.input_layout_mobile = Utils.findRequiredViewAsType(source, R.id.input_layout_cell, "field 'input_layout_mobile'", TextInputLayout.class);
    target.input_layout_query = Utils.findRequiredViewAsType(source, R.id.input_layout_query, "field 'input_layout_query'", TextInputLayout.class);
    target.input_layout_sms = Utils.findRequiredViewAsType(source, R.id.input_layout_sms, "field 'input_layout_sms'", TextInputLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_cell, "field 'et_mobile'", TextInputEditText.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", TextInputEditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    target.et_password_again = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'et_password_again'", TextInputEditText.class);
    target.input_layout_password_again = Utils.findRequiredViewAsType(source, R.id.input_layout_password_again, "field 'input_layout_password_again'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the activity no longer holds these views after unbind; any
    // later use of them throws a NullPointerException.
    target.btn_obtain_sms = null;
    target.btn_query = null;
    target.btm_sms_next = null;
    target.btn_change = null;
    target.toolbar_back = null;
    target.ll_change_word = null;
    target.ll_sms_code = null;
    target.ll_query = null;
    target.input_layout_mobile = null;
    target.input_layout_query = null;
    target.input_layout_sms = null;
    target.et_mobile = null;
    target.et_query = null;
    target.et_sms = null;
    target.et_password = null;
    target.et_password_again = null;
    target.input_layout_password_again = null;
  }
}
