package d.a.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
  /**
   * callback may be null; h_2 then writes a null binder in its place.
   */
  public void n(a_2 params, c_2 callback) throws RemoteException;

}
