/*
 * Shows a JavaScript-enabled WebView that loads the bundled index page. It also offers static
 * calls that set or delete the push alias, using the context stored by ModuleManager.init and
 * numbering each request from one counter that both calls share.
 */
package com.velvoza.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import lib.common.module.ModuleManager;

/**
 * Shows the app's start page in a WebView, and sets the push alias for the page's user.
 */
public class WebViewActivity extends Activity {
    private static final String START_PAGE = "file:///android_asset/index.html";
    /**
     * Pre-incremented on each call, so the first request carries 1 and the next carries 2.
     */
    private static int sequence = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(START_PAGE);
    }

    public static void setPushAlias(String alias) {
        JPushInterface.setAlias(ModuleManager.getContext(), ++sequence, alias);
    }

    public static void clearPushAlias() {
        JPushInterface.deleteAlias(ModuleManager.getContext(), ++sequence);
    }
}
