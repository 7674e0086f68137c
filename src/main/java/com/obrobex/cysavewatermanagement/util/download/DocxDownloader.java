/*
 * Saves a Retrofit response body as a .docx file in a fixed folder on external storage, using the
 * same flow as ApkDownloader. onStart fires first, then getFile resolves the target path into a
 * static field. After that the body is copied in chunks with percentage progress, and the listener
 * gets onComplete with that path or onFail. getFile is private here, so the path is resolved only
 * inside download. The copy blocks the calling thread.
 */
package com.obrobex.cysavewatermanagement.util.download;

import android.os.Environment;

import com.obrobex.cysavewatermanagement.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * docx文件下载工具
 */

public class DocxDownloader {

    /**
     * The folder path ends in '/', and the name taken from fileName keeps its own leading '/'.
     */
    private static final String downloadDir = Environment.getExternalStorageDirectory() + "/示例文档/";

    /**
     * Static and shared by every DocxDownloader; getFile sets it, and it is reported to onComplete
     * or deleted after a failed transfer.
     */
    private static String docxFilePath;

    /**
     * The only constructor replaces this Date-based default, so it never reaches getFile.
     */
    private String fileName = "/" + new Date().toString() + ".docx";

    public DocxDownloader(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @param: Response<ResponseBody>.body
     * @param: downloadListener  下载进度监听器
     */
    public void download(Response<ResponseBody> responseBody, DownloadListener downloadListener) {
        // onStart is sent before the output file is opened, so the listener sees it even if
        // opening fails.
        downloadListener.onStart();

        InputStream inputStream = responseBody.body().byteStream();
        long total = responseBody.body().contentLength();
        OutputStream outputStream = null;
        try {
            // getFile runs before any bytes are read because onComplete and the cleanup delete
            // depend on the docxFilePath it sets.
            outputStream = new FileOutputStream(getFile());
            byte[] buff = new byte[1024];
            int len;
            long sum = 0;//记录已下载的字节数
            while ((len = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
                sum += len;
                // sum is a long so sum * 100 cannot overflow: 50 MB gives 5,242,880,000, which is
                // past int range. For example, 512 of 1024 bytes reports 50. An unknown length (-1)
                // reports 0.
                int progress = total < 0 ? 0 : (int)(sum * 100 / total);//获取当前下载进度
                // onProgress fires once per chunk read, up to 1024 bytes each time.
                downloadListener.onProgress(progress);
                // Integer division reaches 100 only when sum is at least total, so with an
                // accurate length this fires on the last chunk.
                if (progress == 100) {
                    downloadListener.onComplete(docxFilePath);
                }
            }
            // With an unknown length, the download is complete when the body ends.
            if (total < 0) {
                downloadListener.onComplete(docxFilePath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            downloadListener.onFail();
        } catch (IOException e) {
            e.printStackTrace();
            // Only a failure during the transfer removes the partial file. If the file could not
            // be opened, the FileNotFoundException branch reports onFail without deleting.
            new File(docxFilePath).delete();
            downloadListener.onFail();
        } finally {
            // The finally block closes both streams on success and on failure, logging any close
            // error instead of throwing it.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 获取文件由fileName定义
     *
     * @return
     */
    private File getFile() {
        // docxFilePath changes only when FileUtil.ensureDir returns true; otherwise the value from
        // an earlier call is reused.
        if (FileUtil.ensureDir(downloadDir)) {
            int index = fileName.lastIndexOf('/');
            if (index != -1) {
                // For "/report.docx" the index is 0, so name is "/report.docx" and is appended
                // directly to downloadDir.
                String name = fileName.substring(index);
                docxFilePath = downloadDir + name;
            }
        }

        return new File(docxFilePath);
    }


    /**
     * DocxDownloader的对象生成器
     */
    public static class DocxDownloaderBuilder {

        private String fileName;

        public DocxDownloaderBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Passes the stored fileName to the constructor as it is, without checking it.
         */
        public DocxDownloader build() {
            return new DocxDownloader(fileName);
        }
    }

}
