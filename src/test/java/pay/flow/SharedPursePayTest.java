/*
 * Drives SharedPursePay against a local GatewayServer whose address goes through the "pay.gateway"
 * property, set before each test and cleared after. Results come back to the callback as strings
 * gathered in results, and asynchronous work is awaited by idling the Robolectric main looper.
 * Cases: an accepted order opening the pay page, an unpaid answer passed on, invalid input refused
 * before any request, and an unreachable gateway.
 */
package pay.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.purse.ccbsharedpursesdk.activity.CcbH5PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class SharedPursePayTest {
    private static final String ORDER = "MERCHANTID=105&ORDERID=42";
    /**
     * The request body the SDK is expected to send: the merchant string plus fixed fields and the
     * device release, so it follows the Android level Robolectric runs.
     */
    private final String params = ORDER + "&CCB_IBSVersion=V6&APP_TYPE=1&SDK_VERSION=1.0&SYS_VERSION=" + Build.VERSION.RELEASE;
    private final List<String> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private GatewayServer gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = new GatewayServer();
        System.setProperty("pay.gateway", gateway.address());
    }

    @After
    public void stopGateway() {
        gateway.stop();
        System.clearProperty("pay.gateway");
    }

    private void pay(Activity activity, String merchantString) {
        new SharedPursePay.Builder().setActivity(activity).setMerchantString(merchantString)
                .setCallback(results::add).build().startPay();
    }

    /** Runs the main looper until done, for two seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 100 passes of 20 ms make the two-second limit; the loop never fails on timeout, so the
        // assertions after it show what is missing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void acceptedOrderOpensPayPage() throws Exception {
        // After accept, the first request returns a PAYURL to /qrcode with the same body and the
        // second a QRURL to /h5pay, so exactly those two requests are expected.
        gateway.accept();
        pay(activity, ORDER);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CcbH5PayActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(gateway.address() + "/h5pay?" + params, page.getStringExtra(CcbH5PayActivity.EXTRA_URL));
        assertEquals(Arrays.asList("/gateway/main?" + params, "/qrcode?" + params), gateway.received);
        assertFalse(loading.isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void unpaidAnswerIsPassedOn() throws Exception {
        // Without accept every answer is the unpaid JSON, which is expected to reach the callback
        // unchanged with no page started.
        pay(activity, ORDER);
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("{\"SUCCESS\":\"false\",\"ERRCODE\":\"530551\",\"ERRMSG\":\"unpaid\"}"), results);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidOrderIsReportedOnceAndNotSent() throws Exception {
        pay(activity, "");
        pay(null, ORDER);
        // No request should ever arrive, so this waits the full two seconds, giving any stray
        // request time to show up before received is checked.
        await(() -> !gateway.received.isEmpty());
        assertEquals(2, results.size());
        assertTrue(results.get(0).contains("\"ERRMSG\":\"商户串不能为空\""));
        assertTrue(results.get(1).contains("\"ERRMSG\":\"请传入当前Activity\""));
        assertTrue(results.get(1).contains("\"SUCCESS\":\"false\""));
        assertTrue(gateway.received.isEmpty());
    }

    @Test
    public void unreachableGatewayIsReported() throws Exception {
        // The port is bound and then closed, so connecting to it is most likely refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("pay.gateway", "http://127.0.0.1:" + closed.getLocalPort());
        }
        pay(activity, ORDER);
        await(() -> !results.isEmpty());
        assertTrue(results.get(0), results.get(0).contains("\"ERRMSG\":\"530551接口请求有误 "));
        assertTrue(results.get(0).contains("\"SUCCESS\":\"false\""));
    }
}
