package d.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class b_2 extends Binder implements c_2 {
  /**
   * Cast an IBinder object into a c_2 interface,
   * generating a proxy if needed.
   */
  public static c_2 q(IBinder obj) {
    if ((obj == null)) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("cn.asus.push.IAIDLCallback");
    if (((iin != null) && (iin instanceof c_2))) {
      return ((c_2) iin);
    }
    return new g_2(obj);
  }

  public static c_2 getDefaultImpl() {
    return g_2.b;
  }
}
