package d.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of IAIDLInvoke; asInterface picks a local object or a proxy.
 */
public abstract class IAIDLInvokeStub extends Binder implements IAIDLInvoke {
  /**
   * Cast an IBinder object into an IAIDLInvoke interface,
   * generating a proxy if needed.
   */
  public static IAIDLInvoke asInterface(IBinder obj) {
    // A null binder gives null rather than a proxy.
    if (obj == null) {
      return null;
    }
    // This descriptor must match the token IAIDLInvokeProxy writes.
    IInterface iin = obj.queryLocalInterface("cn.asus.push.IAIDLInvoke");
    // A same-process object that already implements IAIDLInvoke is used directly; in every other
    // case calls go through an IAIDLInvokeProxy.
    if (iin instanceof IAIDLInvoke) {
      return (IAIDLInvoke) iin;
    }
    return new IAIDLInvokeProxy(obj);
  }

  /**
   * This returns the shared IAIDLInvokeProxy.defaultImpl, which may be null; IAIDLInvokeProxy
   * falls back to it when a transaction fails.
   */
  public static IAIDLInvoke getDefaultImpl() {
    return IAIDLInvokeProxy.defaultImpl;
  }
}
