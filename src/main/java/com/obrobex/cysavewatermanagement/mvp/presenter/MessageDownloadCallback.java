/*
 * Reports a BrowserPersenter download to the user on the UI thread. Progress goes to the shared
 * DownloadDialog, and both success and failure close the dialog and show a short message, with no
 * further action on the saved file.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.util.download.DownloadListener;
import com.obrobex.cysavewatermanagement.widget.dialog.DownloadDialog;

class MessageDownloadCallback implements DownloadListener {
    final BrowserPersenter presenter;

    MessageDownloadCallback(BrowserPersenter persenter) {
        this.presenter = persenter;
    }

    @Override
    public void onProgress(int progress) {
        // runOnUiThread is needed because DownloadDialog is a view and the download may report
        // progress from a worker thread.
        presenter.mRootView.getActivity().runOnUiThread(() -> DownloadDialog.getInstance().setProgress(progress));
    }

    @Override
    public void onComplete(String path) {
        presenter.mRootView.getActivity().runOnUiThread(() -> {
            DownloadDialog.getInstance().dismiss();
            presenter.mRootView.showMessage("下载成功！");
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
