/*
 * ButterKnife binding that finds the activity's webview_parent ViewGroup and pb_page_loading
 * ProgressBar and assigns them to its fields, throwing if either view is missing or has the wrong
 * type. unbind clears both fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class SubBrowserActivity_ViewBinding implements Unbinder {
  private SubBrowserActivity target;

  @UiThread
  public SubBrowserActivity_ViewBinding(SubBrowserActivity target) {
    // When no root view is given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubBrowserActivity_ViewBinding(SubBrowserActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webview_parent, "field 'mViewParent'", ViewGroup.class);
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_page_loading, "field 'mPageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mPageLoadingProgressBar = null;
  }
}
