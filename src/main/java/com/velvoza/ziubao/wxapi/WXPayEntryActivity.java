/*
 * Subclass of BaseWeChatActivity with no members of its own, so its behavior is all inherited.
 */
package com.velvoza.ziubao.wxapi;

import lib.common.social.wechat.BaseWeChatActivity;

public class WXPayEntryActivity extends BaseWeChatActivity {
}
