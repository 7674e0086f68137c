/*
 * Update prompt dialog, shared as one static instance until destroy releases it. One button posts
 * a KeyValue with key "update_tips" and a null value on the EventBusManager for any subscriber,
 * without closing the dialog. The other button dismisses it.
 */
package com.obrobex.cysavewatermanagement.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.integration.EventBusManager;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.bean.KeyValue;

/** 版本更新提示对话框 */
public class UpdateTipsDialog extends DialogFragment {

    private static UpdateTipsDialog instance;

    /** 系统恢复Fragment时需要公开的无参构造，平时请用 getInstance() */
    public UpdateTipsDialog() {
    }

    public static UpdateTipsDialog getInstance() {
        if (instance == null) {
            instance = new UpdateTipsDialog();
        }
        return instance;
    }

    /** 释放单例，下次 getInstance() 会新建 */
    public void destroy() {
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar. Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_tips, container, false);
        // 立即更新：通知 BrowserActivity 开始下载
        view.findViewById(R.id.btn_update_now).setOnClickListener(v ->
                EventBusManager.getInstance().post(new KeyValue("update_tips", null)));
        view.findViewById(R.id.btn_update_later).setOnClickListener(v -> dismiss());
        return view;
    }

    /** 未显示时什么也不做 */
    @Override
    public void dismiss() {
        // State-loss dismissal avoids an exception when the dialog is closed after the host has
        // saved its state.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
