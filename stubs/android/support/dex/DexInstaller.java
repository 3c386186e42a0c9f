// Stand-in for the app's dex installer library: hands on to androidx.multidex.
package support.dex;

import android.content.Context;

import androidx.multidex.MultiDex;

public class DexInstaller {
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
