// Stand-in for the multidex support library, which is not served here: on the runtimes here every
// dex file is loaded already, so install has nothing to do.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
