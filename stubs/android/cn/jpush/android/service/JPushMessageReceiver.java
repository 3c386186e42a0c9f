// Stand-in for the JPush SDK's receiver: turns each kind of JPush broadcast
// (JPushInterface.ACTION_RECEIVE, kind in JPushInterface.EXTRA_KIND) into its callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_KIND));
        JPushMessage result = new JPushMessage(intent.getStringExtra("alias"),
                intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0));
        switch (kind) {
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "message":
                onMessage(context, new CustomMessage(intent.getStringExtra(JPushInterface.EXTRA_MSG_ID),
                        intent.getStringExtra("message"), intent.getStringExtra("extra")));
                break;
            case "alias":
                onAliasOperatorResult(context, result);
                break;
            case "mobileNumber":
                onMobileNumberOperatorResult(context, result);
                break;
            case "command":
                onCommandResult(context, new CmdMessage(intent.getIntExtra("cmd", 0),
                        intent.getStringExtra("msg"), intent.getBundleExtra("extra")));
                break;
            case "opened":
                onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra(JPushInterface.EXTRA_MSG_ID),
                        intent.getStringExtra("title"), intent.getStringExtra("content")));
                break;
            default:
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
