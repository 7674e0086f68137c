/*
 * Routes download events for BrowserPersenter onto the activity's UI thread: progress drives the
 * shared DownloadDialog, and a finished download closes the dialog and hands the saved file to the
 * presenter for installing.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.util.download.DownloadListener;
import com.obrobex.cysavewatermanagement.widget.dialog.DownloadDialog;

class BrowserDownloadCallback implements DownloadListener {
    final BrowserPersenter presenter;

    BrowserDownloadCallback(BrowserPersenter persenter) {
        this.presenter = persenter;
    }

    @Override
    public void onProgress(int progress) {
        // This is posted with runOnUiThread because the dialog is a view, while the listener may
        // be called from the download's worker thread.
        presenter.mRootView.getActivity().runOnUiThread(() -> DownloadDialog.getInstance().setProgress(progress));
    }

    @Override
    public void onComplete(String path) {
        presenter.mRootView.getActivity().runOnUiThread(() -> {
            DownloadDialog.getInstance().dismiss();
            // The path is the one reported by the downloader, and it is passed unchanged to
            // installApk.
            presenter.installApk(path);
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFail() {
        presenter.mRootView.getActivity().runOnUiThread(() -> {
            DownloadDialog.getInstance().dismiss();
            presenter.mRootView.showMessage("下载失败！");
        });
    }
}
