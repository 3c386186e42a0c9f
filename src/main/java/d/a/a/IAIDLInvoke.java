package d.a.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Requests to the push side; answers come back through the callback passed in.
 */
public interface IAIDLInvoke extends IInterface {
  /**
   * callback may be null; IAIDLInvokeProxy then writes a null binder in its place.
   */
  public void asyncCall(PushParams params, IAIDLCallback callback) throws RemoteException;

}
