/*
 * Lets script running in a WebView trigger native actions. Each method puts its single string
 * argument in a KeyValue under a fixed key and posts it on the event bus, and whichever subscriber
 * handles that key does the actual work.
 */
package com.obrobex.cysavewatermanagement.jsbridge;

import android.webkit.JavascriptInterface;

import com.jess.arms.integration.EventBusManager;
import com.obrobex.cysavewatermanagement.bean.KeyValue;

/**
 * JS交互接口类
 */
public class JSBrowserBridge {


    /**
     * 下载OFFICE文件
     *
     * @param fileName 文档的名称
     */
    @JavascriptInterface
    public void downOfficeFile(String fileName) {
        //发布下载文件事件
        KeyValue keyValue = new KeyValue("down_office_file", fileName);
        EventBusManager.getInstance().post(keyValue);
    }

    /**
     * 在默认浏览器中打开网页
     *
     * @param url 网页的URL
     */
    @JavascriptInterface
    public void openDefaultBrowser(String url) {
        KeyValue keyValue = new KeyValue("open_default_browser", url);
        EventBusManager.getInstance().post(keyValue);
    }

    //检验结果打印操作
    @JavascriptInterface
    public void printCheckResult(String args) {
        // The argument string is forwarded unchanged; any parsing of it is left to the subscriber
        // of this key.
        KeyValue keyValue = new KeyValue("print_check_result", args);
        EventBusManager.getInstance().post(keyValue);
    }
}
