/*
 * Receives JPush callbacks for this app. Most callbacks only log. The registration ID reaches
 * PushManager.setRegistrationId from two places: onRegister and command code 2005 in
 * onCommandResult. Opening a notification brings an existing task of this app to the front, or
 * starts the app when no such task is found.
 */
package com.velvoza.ziubao.jiguang;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import lib.common.push.PushManager;

public class JiGuangReceiver extends JPushMessageReceiver {
    private static final String TAG = "JiGuangReceiver";

    /**
     * Same sink as the 2005 branch of onCommandResult, so either path updates PushManager.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "onRegister " + registrationId);
        PushManager.setRegistrationId(registrationId);
    }

    /**
     * Custom messages are only logged and not handled any further.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "onMessage " + customMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "onAliasOperatorResult " +jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "onMobileNumberOperatorResult " +jPushMessage.toString());

    }

    /**
     * A null cmd returns right after logging, because string concatenation prints it as "null".
     * Code 10000 with non-null extra reads "token" and "platform" and logs them, and nothing is
     * forwarded. Code 2005 treats cmd.msg as the registration ID. Any other code does nothing.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmd) {
        Log.e(TAG, "[onCommandResult] " + cmd);
        if (cmd == null) return;
        if (cmd.cmd == 10000) {
            if (cmd.extra != null) {
                String token = cmd.extra.getString("token");
                int platform = cmd.extra.getInt("platform");
                String platformName;
                // Platform codes 1 to 6 and 8 each get their own label, only for the log line.
                // Code 7 or any unlisted code falls to "unkown".
                switch (platform) {
                    case 1:
                        platformName = "小米";
                        break;
                    case 2:
                        platformName = "华为";
                        break;
                    case 3:
                        platformName = "魅族";
                        break;
                    case 4:
                        platformName = "OPPO";
                        break;
                    case 5:
                        platformName = "VIVO";
                        break;
                    case 6:
                        platformName = "ASUS";
                        break;
                    case 8:
                        platformName = "FCM";
                        break;
                    default:
                        platformName = "unkown";
                }
                Log.e(TAG, "获取到 " + platformName + " 的token:" + token);
            }
        } else if (cmd.cmd == 2005) {
            String rid = cmd.msg;
            Log.e(TAG, "rid " + rid);
            PushManager.setRegistrationId(rid);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "onNotifyMessageOpened " + notificationMessage.toString());
        // 获取 ActivityManager
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获得当前运行的 task(任务)
        final List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            // 找到本应用的 task，并将它切换到前台
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                return;
            }
        }
        // 没有本应用的 task（如应用已被杀死）时，启动应用
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a receiver context, not an
        // Activity, and starting an activity from such a context requires a new task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }
}
