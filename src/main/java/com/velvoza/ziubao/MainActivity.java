/*
 * WebViewActivity subclass that passes its launching Intent to PushManager.handleIntent once the
 * parent onCreate has run.
 */
package com.velvoza.ziubao;

import android.os.Bundle;

import com.velvoza.webview.WebViewActivity;

import lib.common.push.PushManager;

public class MainActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.handleIntent(getIntent());


    }
}
