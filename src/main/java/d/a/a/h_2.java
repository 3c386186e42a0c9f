package d.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class h_2 implements e_2 {
  private IBinder a;
  h_2(IBinder remote) {
    this.a = remote;
  }

  public static e_2 b;

  @Override
  public IBinder asBinder() {
    return a;
  }

  @Override
  public void n(a_2 params, c_2 callback) throws RemoteException {
    Parcel _data = Parcel.obtain();
    try {
      _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
      if ((params != null)) {
        _data.writeInt(1);
        params.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      // The callback binder follows params, so the receiver must read them in that order.
      _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
      // Code 2 is one-way, so this returns once the parcel is sent and any answer arrives later
      // through c_2.
      boolean _status = a.transact(2, _data, null, IBinder.FLAG_ONEWAY);
      // If transact fails, the call is handed to d_2.r() when that is set.
      if (!_status && (d_2.r() != null)) {
        d_2.r().n(params, callback);
        return;
      }
    } finally {
      _data.recycle();
    }
  }
}
