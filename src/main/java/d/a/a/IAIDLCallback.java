package d.a.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IAIDLCallbackProxy sends call() one-way, so the caller never waits for the receiver to finish.
 */
public interface IAIDLCallback extends IInterface {
  /**
   * params may be null; the proxy then sends only the 0 flag.
   */
  public void call(PushParams params) throws RemoteException;
}
