package d.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of IAIDLCallback; asInterface picks a local object or a proxy.
 */
public abstract class IAIDLCallbackStub extends Binder implements IAIDLCallback {
  /**
   * Cast an IBinder object into an IAIDLCallback interface,
   * generating a proxy if needed.
   */
  public static IAIDLCallback asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    // This descriptor must match the token IAIDLCallbackProxy writes, or no local object is found.
    IInterface iin = obj.queryLocalInterface("cn.asus.push.IAIDLCallback");
    if (iin instanceof IAIDLCallback) {
      return (IAIDLCallback) iin;
    }
    return new IAIDLCallbackProxy(obj);
  }

  /**
   * May return null.
   */
  public static IAIDLCallback getDefaultImpl() {
    return IAIDLCallbackProxy.defaultImpl;
  }
}
