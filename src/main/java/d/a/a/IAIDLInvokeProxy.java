package d.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of IAIDLInvoke for a binder in another process.
 */
final class IAIDLInvokeProxy implements IAIDLInvoke {
  private IBinder remote;
  IAIDLInvokeProxy(IBinder remote) {
    this.remote = remote;
  }

  /**
   * Shared fallback read through IAIDLInvokeStub.getDefaultImpl(); it stays null until something
   * assigns it.
   */
  public static IAIDLInvoke defaultImpl;

  @Override
  public IBinder asBinder() {
    return remote;
  }

  @Override
  public void asyncCall(PushParams params, IAIDLCallback callback) throws RemoteException {
    Parcel _data = Parcel.obtain();
    try {
      // This token must be the same string that IAIDLInvokeStub.asInterface looks up.
      _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
      if (params != null) {
        _data.writeInt(1);
        params.writeToParcel(_data, 0);
      } else {
        _data.writeInt(0);
      }
      // The callback binder follows params, so the receiver must read them in that order.
      _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
      // Code 2 is one-way, so this returns once the parcel is sent and any answer arrives later
      // through IAIDLCallback.
      boolean _status = remote.transact(2, _data, null, IBinder.FLAG_ONEWAY);
      // If transact fails, the call is handed to IAIDLInvokeStub.getDefaultImpl() when that is
      // set.
      if (!_status && IAIDLInvokeStub.getDefaultImpl() != null) {
        IAIDLInvokeStub.getDefaultImpl().asyncCall(params, callback);
        return;
      }
    } finally {
      // The parcel is recycled on every path, including the fallback return.
      _data.recycle();
    }
  }
}
