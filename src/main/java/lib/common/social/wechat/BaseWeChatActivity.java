/*
 * Creates the WeChat API object and hands each incoming intent to it, the first and any new one,
 * with this activity as handler. The activity finishes when handleIntent returns false and after
 * any request or response, logging each response's type and error code.
 */
package lib.common.social.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Takes WeChat's answer from the intent that WeChat starts this activity with, then finishes.
 */
public class BaseWeChatActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "BaseWeChatActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logged at error level for every response; WeChatEntryTest reads this tag to check the
        // answer.
        Log.e(TAG, "onResp type " + resp.getType() + " errCode " + resp.errCode);
        finish();
    }
}
