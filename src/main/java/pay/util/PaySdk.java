/*
 * One shared instance holds the activity, result callback and progress dialog of the current
 * payment. setActivity must come before init, which otherwise shows nothing, and sendResult does
 * nothing until a callback is set.
 */
package pay.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import org.json.JSONObject;

import java.util.Map;

import json.codec.JsonWriter;
import pay.callback.StringCallback;

/**
 * 支付SDK: the activity and callback of the current payment, and its loading indicator.
 */
public class PaySdk {
    private static final PaySdk instance = new PaySdk();

    private Activity activity;
    private StringCallback callback;
    private ProgressDialog loading;

    public static PaySdk getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public void init() {
        if (activity != null) {
            // Dismissing first means repeated init calls leave at most one dialog from this class
            // open.
            dismissLoading();
            loading = ProgressDialog.show(activity, null, "加载中...");
        }
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String toJson(Map<String, String> map) {
        return JsonWriter.toJson(map);
    }

    public void sendResult(String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public boolean isSuccess(JSONObject jsonObject) {
        // optString turns a boolean true into "true" as well, while "TRUE" or a missing key, read
        // as an empty string, gives false.
        return "true".equals(jsonObject.optString("SUCCESS"));
    }
}
