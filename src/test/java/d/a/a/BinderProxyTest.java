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
            data.enforceInterface(code == 1 ? "cn.asus.push.IAIDLCallback" : "cn.asus.push.IAIDLInvoke");
            String params = data.readInt() == 1 ? a_2.CREATOR.createFromParcel(data).bundle.getString("id") : "none";
            calls.add(code + " oneway=" + (flags == FLAG_ONEWAY) + " params=" + params
                    + (code == 2 ? " callback=" + (data.readStrongBinder() != null) : ""));
            return accepts;
        }
    }

    private static a_2 params(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return new a_2(bundle);
    }

    @After
    public void clearDefaults() {
        h_2.b = null;
        g_2.b = null;
    }

    @Test
    public void invokeSendsParamsAndCallback() throws Exception {
        Remote service = new Remote(true);
        d_2.q(service).n(params("p1"), b_2.q(new Remote(true)));
        d_2.q(service).n(null, null);
        assertEquals(Arrays.asList("2 oneway=true params=p1 callback=true", "2 oneway=true params=none callback=false"),
                service.calls);
    }

    @Test
    public void callbackSendsParams() throws Exception {
        Remote app = new Remote(true);
        b_2.q(app).call(params("r1"));
        assertEquals(Arrays.asList("1 oneway=true params=r1"), app.calls);
    }

    @Test
    public void refusedCallsGoToTheDefaults() throws Exception {
        Remote fallback = new Remote(true);
        h_2.b = d_2.q(fallback);
        g_2.b = b_2.q(fallback);
        d_2.q(new Remote(false)).n(params("p2"), null);
        b_2.q(new Remote(false)).call(params("r2"));
        assertEquals(Arrays.asList("2 oneway=true params=p2 callback=false", "1 oneway=true params=r2"), fallback.calls);
    }

    @Test
    public void nullBinderAndLocalInterface() {
        assertNull(d_2.q(null));
        d_2 local = new d_2() {
            @Override
            public void n(a_2 params, c_2 callback) {
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        local.attachInterface(local, "cn.asus.push.IAIDLInvoke");
        assertSame(local, d_2.q(local));
    }
}
