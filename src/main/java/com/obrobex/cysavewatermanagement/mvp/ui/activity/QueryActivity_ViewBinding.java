/*
 * Binds the query screen's views to fields of a QueryActivity and releases them again. The
 * constructor looks up each view by id under a root view and stores it in the matching activity
 * field. When no root is given, the root is the window's decor view. unbind nulls the same fields
 * and works once per binding: a second call finds no target and throws.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class QueryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to mark the binding as already
   * cleared.
   */
  private QueryActivity target;

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id, or a view of another class, throws
    // instead of leaving the field null.
    target.textInputLayout_dwbh = Utils.findRequiredViewAsType(source, R.id.textinputlayout_dwbh, "field 'textInputLayout_dwbh'", TextInputLayout.class);
    target.query_btn = Utils.findRequiredViewAsType(source, R.id.queryButton, "field 'query_btn'", Button.class);
    target.et_dwbh = Utils.findRequiredViewAsType(source, R.id.et_dwbh, "field 'et_dwbh'", TextInputEditText.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.backLoginRelative, "field 'toolbar_back'", RelativeLayout.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'agreeCheckBox'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.textInputLayout_dwbh = null;
    target.query_btn = null;
    target.et_dwbh = null;
    target.toolbar_back = null;
    target.agreeCheckBox = null;
    target.tv_xieyi = null;
    target.tv_yinsi = null;
  }
}
