package com.obrobex.cysavewatermanagement.util.download;

/**
 * Callbacks run on the thread that calls download, with onStart first.
 */
public interface DownloadListener {

    void onProgress(int progress);

    void onComplete(String path);

    void onStart();

    /** The transfer broke off or the file could not be written; a partly written file is deleted. */
    void onFail();
}
