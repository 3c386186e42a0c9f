/*
 * Shared base for payment flows: holds the activity and merchant string, checks them in startPay
 * and reports failures through PaySdk as a JSON map. Subclasses call super.startPay and then check
 * the same fields again, because it returns normally whether or not a check failed.
 */
package pay.flow;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import pay.util.Logger;
import pay.util.PaySdk;

/**
 * @Description 支付基类
 */
public class BasePay {
    protected Activity activity;
    protected String merchantString;

    protected void dismissLoading() {
        PaySdk.getInstance().dismissLoading();
    }

    protected void initSdk() {
        PaySdk.getInstance().init();
    }

    /**
     * Starts with '&' so it can be appended directly to the merchant string as extra query
     * parameters.
     */
    protected String buildParams() {
        return "&CCB_IBSVersion=V6&APP_TYPE=1&SDK_VERSION=1.0&SYS_VERSION=" + PaySdk.getInstance().getSystemVersion();
    }

    protected void sendError(String errStr) {
        dismissLoading();
        Map<String, String> errorMap = new HashMap<>();
        errorMap.put("SUCCESS", "false");
        errorMap.put("ERRCODE", "");
        errorMap.put("ERRMSG", errStr);
        PaySdk.getInstance().sendResult(PaySdk.getInstance().toJson(errorMap));
    }

    public void startPay() {
        Logger.logWithTag("---BasePay---商户串", merchantString);
        initSdk();
        if (activity == null) {
            sendError("请传入当前Activity");
            return;
        }
        if (TextUtils.isEmpty(merchantString)) {
            sendError("商户串不能为空");
            return;
        }
    }
}
