/*
 * Tests the proxies that IAIDLInvokeStub.asInterface and IAIDLCallbackStub.asInterface make for a
 * binder, by handing them a local Remote that records each transaction it gets. Remote reads each
 * parcel in the order the proxies are expected to write it: token, presence int, PushParams, then
 * a callback binder for code 2. The static defaultImpl fields are shared across tests, so
 * clearDefaults resets them after each.
 */
package d.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {

    /** The remote push service: reads each call that arrives, then accepts or refuses it. */
    static class Remote extends Binder {
        final List<String> calls = new ArrayList<>();
        final boolean accepts;

        Remote(boolean accepts) {
            this.accepts = accepts;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Code 1 is read as a callback call and any other code as an invoke call; the token
            // has to come before the payload.
            data.enforceInterface(code == 1 ? "cn.asus.push.IAIDLCallback" : "cn.asus.push.IAIDLInvoke");
            // A leading int of 1 means a PushParams follows, and anything else is recorded as
            // params=none, as asyncCall(null, null) expects.
            String params = data.readInt() == 1
                    ? PushParams.CREATOR.createFromParcel(data).bundle.getString("id") : "none";
            calls.add(code + " oneway=" + (flags == FLAG_ONEWAY) + " params=" + params
                    + (code == 2 ? " callback=" + (data.readStrongBinder() != null) : ""));
            // Returning false marks the call refused, which refusedCallsGoToTheDefaults relies on
            // to reach defaultImpl.
            return accepts;
        }
    }

    private static PushParams params(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return new PushParams(bundle);
    }

    @After
    public void clearDefaults() {
        IAIDLInvokeProxy.defaultImpl = null;
        IAIDLCallbackProxy.defaultImpl = null;
    }

    @Test
    public void invokeSendsParamsAndCallback() throws Exception {
        Remote service = new Remote(true);
        IAIDLInvokeStub.asInterface(service)
                .asyncCall(params("p1"), IAIDLCallbackStub.asInterface(new Remote(true)));
        IAIDLInvokeStub.asInterface(service).asyncCall(null, null);
        assertEquals(Arrays.asList("2 oneway=true params=p1 callback=true", "2 oneway=true params=none callback=false"),
                service.calls);
    }

    @Test
    public void callbackSendsParams() throws Exception {
        Remote app = new Remote(true);
        IAIDLCallbackStub.asInterface(app).call(params("r1"));
        assertEquals(Arrays.asList("1 oneway=true params=r1"), app.calls);
    }

    @Test
    public void refusedCallsGoToTheDefaults() throws Exception {
        Remote fallback = new Remote(true);
        IAIDLInvokeProxy.defaultImpl = IAIDLInvokeStub.asInterface(fallback);
        IAIDLCallbackProxy.defaultImpl = IAIDLCallbackStub.asInterface(fallback);
        // Both remotes refuse, so each call is expected to arrive at the fallback through the
        // proxy's defaultImpl; callback=false because null was passed.
        IAIDLInvokeStub.asInterface(new Remote(false)).asyncCall(params("p2"), null);
        IAIDLCallbackStub.asInterface(new Remote(false)).call(params("r2"));
        assertEquals(Arrays.asList("2 oneway=true params=p2 callback=false", "1 oneway=true params=r2"), fallback.calls);
    }

    @Test
    public void nullBinderAndLocalInterface() {
        assertNull(IAIDLInvokeStub.asInterface(null));
        IAIDLInvokeStub local = new IAIDLInvokeStub() {
            @Override
            public void asyncCall(PushParams params, IAIDLCallback callback) {
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // After attachInterface, queryLocalInterface returns local itself, so asInterface is
        // expected to give back that object rather than a proxy.
        local.attachInterface(local, "cn.asus.push.IAIDLInvoke");
        assertSame(local, IAIDLInvokeStub.asInterface(local));
    }
}
