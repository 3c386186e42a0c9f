/*
 * Runs a two-request payment flow: startPay checks input, queryPayUrl posts the merchant string to
 * the gateway and reads PAYURL, loadQrCode requests that URL and reads QRURL, and an activity then
 * opens the returned page. The Builder collects the merchant string, activity and callback, and
 * the constructor hands the callback and activity to the PaySdk instance. Request failures, empty
 * bodies and parse errors end in sendError, while a parsed response that isSuccess rejects is
 * passed unchanged to sendResult.
 */
package pay.flow;

import android.app.Activity;
import android.text.TextUtils;

import com.purse.ccbsharedpursesdk.activity.CcbH5PayActivity;

import org.json.JSONObject;

import pay.callback.StringCallback;
import pay.util.HttpClient;
import pay.util.Logger;
import pay.util.PaySdk;

/**
 * @Description 共享钱包支付
 */
public class SharedPursePay extends BasePay {

    /**
     * Collects settings before construction; none is required here, and a missing activity or
     * merchant string is only reported when startPay runs.
     */
    public static class Builder {
        private String merchantString;
        private Activity activity;
        private StringCallback callback = null;

        /**
         * Returns the base type, so callers only see startPay.
         */
        public BasePay build() {
            return new SharedPursePay(this);
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallback(StringCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setMerchantString(String merchantString) {
            this.merchantString = merchantString;
            return this;
        }
    }

    /**
     * The callback is stored only in the PaySdk instance, not on this object; the activity is kept
     * in both.
     */
    public SharedPursePay(Builder builder) {
        this.merchantString = builder.merchantString;
        this.activity = builder.activity;
        PaySdk.getInstance().setCallback(builder.callback);
        PaySdk.getInstance().setActivity(activity);
    }

    private void queryPayUrl() {
        // The parameters sent are the merchant string followed by buildParams(); the field keeps
        // the merchant string alone, so a second startPay sends them once.
        String params = merchantString + buildParams();
        Logger.logWithTag("CcbSharedPursePay", "---530551请求URL---https://pay-gateway.example/gateway/main?" + params);
        HttpClient.request("https://pay-gateway.example/gateway/main", params, new HttpClient.HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                Logger.logWithTag("CcbSharedPursePay", "---530551请求有误---" + exception.getMessage());
                sendError("530551接口请求有误 " + exception.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                Logger.logWithTag("CcbSharedPursePay", "---530551请求结果---" + result);
                if (TextUtils.isEmpty(result)) {
                    sendError("530551接口请求结果为空\n参考码:530551");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (PaySdk.getInstance().isSuccess(jsonObject)) {
                            String payUrl = jsonObject.getString("PAYURL");
                            // Called inside the try, so an exception thrown by loadQrCode before
                            // its request is sent, such as from a PAYURL without '?', is caught
                            // below and reported through sendError.
                            loadQrCode(payUrl);
                        } else {
                            // A parseable response that isSuccess rejects goes to the caller as
                            // the raw JSON string.
                            dismissLoading();
                            PaySdk.getInstance().sendResult(result);
                        }
                    } catch (Exception e) {
                        Logger.logWithTag("CcbSharedPursePay---解析530551结果信息有误---", e.getMessage());
                        sendError("530551接口请求有误 " + e.getMessage());
                    }
                }
            }
        });
    }

    private void loadQrCode(String payUrl) {
        Logger.logWithTag("CcbSharedPursePay", "---PAYURL---" + payUrl);
        // Splits into base URL and query: "h/p?a=1&b=2" gives ["h/p", "a=1&b=2"], sent as the
        // request parameters just as the merchant string is in queryPayUrl.
        String[] splitArray = payUrl.split("[?]");
        HttpClient.request(splitArray[0], splitArray[1], new HttpClient.HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                Logger.logWithTag("CcbSharedPursePay", "---二维码信息请求异常---" + exception.getMessage());
                sendError("支付页面加载有误 " + exception.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                Logger.logText("---qrUrl请求结果---" + result);
                if (TextUtils.isEmpty(result)) {
                    sendError("支付页面加载有误");
                } else {
                    try {
                        // Dismissed before parsing, so the success, rejection and parse-error
                        // branches all run after loading is dismissed; sendError dismisses again.
                        dismissLoading();
                        JSONObject jsonObject = new JSONObject(result);
                        if (PaySdk.getInstance().isSuccess(jsonObject)) {
                            String qrUrl = jsonObject.getString("QRURL");
                            // Opens the payment page in CcbH5PayActivity using the activity
                            // captured at construction.
                            activity.startActivity(CcbH5PayActivity.createIntent(activity, qrUrl));
                        } else {
                            PaySdk.getInstance().sendResult(result);
                        }
                    } catch (Exception e) {
                        Logger.logWithTag("CcbSharedPursePay---解析qrUrl结果信息有误---", e.getMessage());
                        sendError("支付页面加载有误 " + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void startPay() {
        super.startPay();
        // BasePay.startPay has already reported a missing activity or merchant string.
        if (activity != null && !TextUtils.isEmpty(merchantString)) {
            queryPayUrl();
        }
    }
}
