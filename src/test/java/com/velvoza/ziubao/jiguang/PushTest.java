/*
 * Drives JiGuangReceiver through real broadcasts under Robolectric and reads its log lines back.
 * It covers alias results, command broadcasts that set the registration id or log tokens, and
 * opened-notification broadcasts with and without a running task. It also checks reporting when
 * MainActivity starts from a tapped notification.
 */
package com.velvoza.ziubao.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velvoza.ziubao.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import lib.common.module.ModuleRegistry;
import lib.common.push.PushManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Cleared before each test so the report list holds only what that test caused.
        JPushInterface.openedMessages.clear();
    }

    private String logsAfter(Intent broadcast) {
        // A null broadcast sends nothing and only flushes work already posted, which is what the
        // alias test needs.
        if (broadcast != null) app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder logs = new StringBuilder();
        // Log lines accumulate over a test, so a later call also returns lines from earlier calls.
        // commandsSetRegistrationIdAndLogTokens relies on this to find both tokens in one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JiGuangReceiver")) logs.append(item.msg).append('\n');
        return logs.toString();
    }

    @Test
    public void aliasIsSetThenCleared() {
        ModuleRegistry.getService("app").setAlias("u1");
        ModuleRegistry.getService("app").clearAlias();
        // The alias results are checked in the JiGuangReceiver log only after the looper is idled;
        // the expected sequence numbers 1 and 2 follow the call order.
        String logs = logsAfter(null);
        assertTrue(logs, logs.contains("onAliasOperatorResult JPushMessage{alias=u1, sequence=1, errorCode=0}"));
        assertTrue(logs, logs.contains("onAliasOperatorResult JPushMessage{alias=null, sequence=2, errorCode=0}"));
    }

    private Intent command(int cmd, String msg, String token, int platform) {
        // Token and platform ride in a nested Bundle under extra, beside cmd and msg at the top
        // level. For example, command(10000, null, "t2", 2) puts t2 and 2 in the nested bundle and
        // null as msg.
        Bundle extra = new Bundle();
        extra.putString("token", token);
        extra.putInt("platform", platform);
        return JPushInterface.broadcast(app, "command").putExtra("cmd", cmd).putExtra("msg", msg).putExtra("extra", extra);
    }

    @Test
    public void commandsSetRegistrationIdAndLogTokens() {
        logsAfter(command(2005, "rid-2", null, 0));
        assertEquals("rid-2", PushManager.getRegistrationId());
        logsAfter(command(10000, null, "t2", 2));
        String logs = logsAfter(command(10000, null, "t7", 7));
        assertTrue(logs, logs.contains("获取到 华为 的token:t2"));
        assertTrue(logs, logs.contains("获取到 unkown 的token:t7"));
    }

    @Test
    public void openedNotificationBringsAppToFront() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // A task whose top activity is MainActivity makes the app look already running to the
        // receiver.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        String logs = logsAfter(JPushInterface.broadcast(app, "opened")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1").putExtra("title", "hi"));
        assertTrue(logs, logs.contains("onNotifyMessageOpened NotificationMessage{msgId=m1, title=hi, content=null}"));
    }

    @Test
    public void openedNotificationStartsAppWithoutTask() {
        logsAfter(JPushInterface.broadcast(app, "opened").putExtra(JPushInterface.EXTRA_MSG_ID, "m2"));
        // With no task seeded, the receiver is expected to start MainActivity itself.
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launchFromNotificationReportsOpen() {
        // This first launch carries no message id and must report nothing, so the list ends up
        // holding only m9 from the tapped launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent tapped = new Intent(app, MainActivity.class).putExtra(JPushInterface.EXTRA_MSG_ID, "m9");
        Robolectric.buildActivity(MainActivity.class, tapped).setup();
        assertEquals(Collections.singletonList("m9"), JPushInterface.openedMessages);
    }
}
