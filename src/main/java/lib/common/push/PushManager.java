/*
 * Holds the application context and the push registration id in static fields. init must run
 * before handleIntent, whose report uses that context, and the id stays null until
 * setRegistrationId is called.
 */
package lib.common.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class PushManager {
    private static Context context;
    private static String registrationId;

    public static void init(Context context) {
        // getApplicationContext keeps a context that lives as long as the app rather than as long
        // as the caller.
        PushManager.context = context.getApplicationContext();
        JPushInterface.init(PushManager.context);
    }

    public static void setRegistrationId(String registrationId) {
        PushManager.registrationId = registrationId;
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    /**
     * An intent from a tapped notification carries its message id; a plain launch carries none.
     */
    public static void handleIntent(Intent intent) {
        String msgId = intent == null ? null : intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        if (msgId != null) {
            JPushInterface.reportNotificationOpened(context, msgId);
        }
    }
}
