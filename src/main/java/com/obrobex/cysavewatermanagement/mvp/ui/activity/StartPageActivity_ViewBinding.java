/*
 * Binds the start page's GifImageView to StartPageActivity.iv and nulls it on unbind, which can be
 * done once per binding.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrobex.cysavewatermanagement.R;

import pl.droidsonroids.gif.GifImageView;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    // Searches the window decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target, View source) {
    this.target = target;

    // Throws if the layout has no iv view, or if that view is not a GifImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPageActivity target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
