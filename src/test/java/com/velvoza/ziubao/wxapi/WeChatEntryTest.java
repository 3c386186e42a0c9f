/*
 * Plays WeChat's side against the two entry activities: a login or pay response is packed the way
 * the SDK sends it, and the resulting intent starts the entry activity. Each test expects the
 * activity to finish and to log one matching line under BaseWeChatActivity's tag.
 */
package com.velvoza.ziubao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /** WeChat's part: starts the entry activity with an intent that carries its answer. */
    private Activity answer(Class<? extends Activity> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        // The response is written into the message bundle that send carries to the target
        // activity.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Under Robolectric, send only records the start, so the captured intent is launched by
        // hand after the token extra is added.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    private String loggedAnswer() {
        return ShadowLog.getLogsForTag("BaseWeChatActivity").get(0).msg;
    }

    @Test
    public void loginAnswerIsTakenAndFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        assertTrue(answer(WXEntryActivity.class, resp).isFinishing());
        // A fresh SendAuth.Resp keeps errCode 0, and its type logs as 1.
        assertEquals("onResp type 1 errCode 0", loggedAnswer());
    }

    @Test
    public void payAnswerIsTakenAndFinishes() {
        PayResp resp = new PayResp();
        resp.errCode = -2;
        assertTrue(answer(WXPayEntryActivity.class, resp).isFinishing());
        assertEquals("onResp type 5 errCode -2", loggedAnswer());
    }

    @Test
    public void plainIntentFinishesWithoutAnswer() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
        // A launch without WeChat extras is expected to finish without reaching onResp, so no line
        // is logged.
        assertTrue(ShadowLog.getLogsForTag("BaseWeChatActivity").isEmpty());
    }
}
