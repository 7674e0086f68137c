/*
 * Shows one app-wide, non-cancelable loading dialog with a spinning image, and hides it again. All
 * state is static: the dialog, the image view, the rotation animation and the isShowing flag, so
 * every caller that gets the object from getInstance shares the same dialog. show builds a fresh
 * dialog only while none is marked as showing, and dismiss stops the animation, closes the dialog
 * and clears the flag. Each show should therefore be paired with a dismiss.
 */
package com.obrobex.cysavewatermanagement.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.R;

/**
 * 全局加载对话框
 */

public class LoadingDialog {

    public static LoadingDialog instance;
    private static AlertDialog alertDialog;

    /**
     * Keeps show from stacking a second dialog; only dismiss sets it back to false.
     */
    private static boolean isShowing = false;
    private static ImageView imageView;
    private static Animation anim;

    private LoadingDialog() {

    }

    public static LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    public void show(Context context) {

        if (!isShowing() && context != null) {
            alertDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).create();
            View dialogContent = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
            TextView textView = dialogContent.findViewById(R.id.loading_dialog_textView);
            imageView = dialogContent.findViewById(R.id.loading_dialog_imageView);
            // The text view is hidden, so the dialog shows only the rotating image.
            textView.setVisibility(View.GONE);
            Window window = alertDialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.BottomDialog);
            }
            alertDialog.show();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setContentView(dialogContent);
            anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            // A linear interpolator keeps the rotation at a constant speed instead of easing on
            // each cycle.
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            anim.setInterpolator(linearInterpolator);
            startAnimation();

            isShowing = true;
        }
    }

    public void dismiss() {
        if (alertDialog != null) {
            clearAnimation();
            try {
                // Errors from dismiss are swallowed so that the flag below is still reset.
                alertDialog.dismiss();
            } catch (Throwable throwable) {
            }
        }

        // The flag is reset even when no dialog exists, so the next show is always allowed.
        isShowing = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void startAnimation() {
        // anim and imageView are both assigned by the first show, so a null anim also means
        // imageView has not been set yet.
        if (anim != null) {
            imageView.startAnimation(anim);
        }
    }

    public void clearAnimation() {
        if (anim != null) {
            imageView.clearAnimation();
        }
    }
}
