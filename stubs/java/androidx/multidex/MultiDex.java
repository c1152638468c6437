// Stand-in for the multidex installer (androidx.multidex.MultiDex): the JVM loads every class itself, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
