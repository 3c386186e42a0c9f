package d.a.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * g_2 sends call() one-way, so the caller never waits for the receiver to finish.
 */
public interface c_2 extends IInterface {
  public void call(a_2 params) throws RemoteException;
}
