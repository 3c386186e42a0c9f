/*
 * Wraps one Bundle so it can cross a Binder call: writeToParcel writes only the Bundle, and
 * CREATOR reads it back into a new instance.
 */
package d.a.a;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of a push call, carried as a Bundle.
 */
public class PushParams implements Parcelable {
  public final Bundle bundle;

  public PushParams(Bundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(bundle);
  }

  public static final Creator<PushParams> CREATOR = new Creator<PushParams>() {
    @Override
    public PushParams createFromParcel(Parcel in) {
      // Passing this class's loader lets the Bundle unparcel values of the app's own Parcelable
      // classes.
      return new PushParams(in.readBundle(PushParams.class.getClassLoader()));
    }

    @Override
    public PushParams[] newArray(int size) {
      return new PushParams[size];
    }
  };
}
