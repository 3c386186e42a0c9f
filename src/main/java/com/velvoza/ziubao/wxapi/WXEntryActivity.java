/*
 * Subclass of BaseWeChatActivity with no members of its own, so all behavior is inherited.
 */
package com.velvoza.ziubao.wxapi;

import lib.common.social.wechat.BaseWeChatActivity;

public class WXEntryActivity extends BaseWeChatActivity {
}
