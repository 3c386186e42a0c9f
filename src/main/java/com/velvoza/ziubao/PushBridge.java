/*
 * Implements AliasService by forwarding setAlias and clearAlias to the static push-alias methods
 * on WebViewActivity, and keeps no state.
 */
package com.velvoza.ziubao;

import com.velvoza.webview.WebViewActivity;

import lib.common.module.AliasService;

public class PushBridge implements AliasService {
    @Override
    public void setAlias(String alias) {
        WebViewActivity.setPushAlias(alias);
    }

    @Override
    public void clearAlias() {
        WebViewActivity.clearPushAlias();
    }
}
