package d.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class d_2 extends Binder implements e_2 {
  /**
   * Cast an IBinder object into an e_2 interface,
   * generating a proxy if needed.
   */
  public static e_2 q(IBinder obj) {
    // A null binder gives null rather than a proxy.
    if ((obj == null)) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("cn.asus.push.IAIDLInvoke");
    // A same-process object that already implements e_2 is used directly; in every other case
    // calls go through an h_2 proxy.
    if (((iin != null) && (iin instanceof e_2))) {
      return ((e_2) iin);
    }
    return new h_2(obj);
  }

  /**
   * This returns the shared h_2.b, which may be null; h_2 falls back to it when a transaction
   * fails.
   */
  public static e_2 r() {
    return h_2.b;
  }
}
