// Stand-in for the JPush SDK (not served by any registry): keeps this device's registration id and
// alias, and answers the app's receiver by the broadcast that JPushMessageReceiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** The message ids of the notifications reported opened. */
    public static final List<String> openedMessages = new ArrayList<>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static Intent broadcast(Context context, String kind) {
        return new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtra(EXTRA_KIND, kind);
    }

    public static void init(Context context) {
        String id = prefs(context).getString("registrationId", null);
        if (id == null) {
            // The registration id here is a random UUID made and kept on the device, whereas the
            // JPush SDK gets it from its server.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("registrationId", id).apply();
        }
        context.sendBroadcast(broadcast(context, "register").putExtra("registrationId", id));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        context.sendBroadcast(broadcast(context, "alias").putExtra("alias", alias).putExtra("sequence", sequence));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        context.sendBroadcast(broadcast(context, "alias").putExtra("sequence", sequence));
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        // Only records the id here; the JPush SDK reports the opening to its server.
        openedMessages.add(msgId);
    }
}
