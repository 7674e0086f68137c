/*
 * Butter Knife binding for InitAdvActivity. The constructor looks up btn_skip and iv_adv under the
 * given root, by default the window's decor view, and assigns them to the activity's fields;
 * unbind clears them again.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

public class InitAdvActivity_ViewBinding implements Unbinder {
  private InitAdvActivity target;

  @UiThread
  public InitAdvActivity_ViewBinding(InitAdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitAdvActivity_ViewBinding(InitAdvActivity target, View source) {
    this.target = target;

    target.mBtnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    target.iv_adv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'iv_adv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitAdvActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSkip = null;
    target.iv_adv = null;
  }
}
