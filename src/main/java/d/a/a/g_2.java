package d.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class g_2 implements c_2 {
  private IBinder a;
  g_2(IBinder remote) {
    this.a = remote;
  }

  public static c_2 b;

  @Override
  public IBinder asBinder() {
    return a;
  }

  @Override
  public void call(a_2 params) throws RemoteException {
    Parcel _data = Parcel.obtain();
    try {
      _data.writeInterfaceToken("cn.asus.push.IAIDLCallback");
      if ((params != null)) {
        // The 1/0 flag tells the reader whether a parcelable follows, so a null params still sends
        // a well-formed parcel.
        _data.writeInt(1);
        params.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      // This is a one-way call with no reply parcel; code 1 and the interface token must match
      // what the receiving side expects.
      boolean _status = a.transact(1, _data, null, IBinder.FLAG_ONEWAY);
      // If transact returns false and b_2.getDefaultImpl() is set, the call is handed to it.
      if (!_status && (b_2.getDefaultImpl() != null)) {
        b_2.getDefaultImpl().call(params);
        return;
      }
    } finally {
      _data.recycle();
    }
  }
}
