/*
 * Progress dialog for a download, shared as one static instance from getInstance until destroy
 * releases it. Progress lives in a field clamped to 0–100. It is pushed to the bar and the
 * percentage text on each change and again when the view is created, so a value set while the
 * dialog is hidden still appears. The view references are cleared with the view, and dismiss
 * resets progress only when the dialog is attached.
 */
package com.obrobex.cysavewatermanagement.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.R;

/** 下载进度对话框 */
public class DownloadDialog extends DialogFragment {

    private static DownloadDialog instance;

    /** 当前进度(0-100)，视图创建前设置的值在创建时补上 */
    private int progress;
    private ProgressBar progressBar;
    private TextView percentText;

    /** 系统恢复Fragment时需要公开的无参构造，平时请用 getInstance() */
    public DownloadDialog() {
    }

    public static DownloadDialog getInstance() {
        if (instance == null) {
            instance = new DownloadDialog();
        }
        return instance;
    }

    /** 释放单例，下次 getInstance() 会新建 */
    public void destroy() {
        // A stale instance that is no longer the shared one leaves the current shared instance in
        // place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        progressBar = view.findViewById(R.id.pb_download);
        percentText = view.findViewById(R.id.tv_download_percent);
        progressBar.setMax(100);
        showProgress();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressBar = null;
        percentText = null;
    }

    /** 设置下载进度(0-100) */
    public void setProgress(int progress) {
        // For example, 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        showProgress();
    }

    private void showProgress() {
        // Both views are null before onCreateView and after onDestroyView. Then only the field
        // changes, and onCreateView shows it later.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (percentText != null) {
            percentText.setText(progress + "%");
        }
    }

    /** 未显示时什么也不做；关闭后进度归零，下次显示从0开始 */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
            progress = 0;
        }
    }
}
