package d.a.a;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of a push call, carried as a Bundle.
 */
public class a_2 implements Parcelable {
  public final Bundle bundle;

  public a_2(Bundle bundle) {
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

  public static final Creator<a_2> CREATOR = new Creator<a_2>() {
    @Override
    public a_2 createFromParcel(Parcel in) {
      return new a_2(in.readBundle(a_2.class.getClassLoader()));
    }

    @Override
    public a_2[] newArray(int size) {
      return new a_2[size];
    }
  };
}
