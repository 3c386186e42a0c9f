/*
 * Binder client proxy for IAIDLCallback. call writes the interface token, then a 1 followed by the
 * parcelled params, or a single 0 when params is null. It then sends transaction code 1 one-way.
 */
package d.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class IAIDLCallbackProxy implements IAIDLCallback {
  private IBinder remote;
  IAIDLCallbackProxy(IBinder remote) {
    this.remote = remote;
  }

  public static IAIDLCallback defaultImpl;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public void call(PushParams params) throws RemoteException {
    Parcel _data = Parcel.obtain();
    try {
      _data.writeInterfaceToken("cn.asus.push.IAIDLCallback");
      if (params != null) {
        _data.writeInt(1);
        params.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      // A one-way transaction expects no reply, so null is passed for the reply parcel, and the
      // finally block recycles the request parcel on every path.
      boolean _status = remote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
      // If transact returns false and IAIDLCallbackStub.getDefaultImpl() is set, the call is
      // handed to it.
      if (!_status && IAIDLCallbackStub.getDefaultImpl() != null) {
        IAIDLCallbackStub.getDefaultImpl().call(params);
        return;
      }
    } finally {
      _data.recycle();
    }
  }
}
