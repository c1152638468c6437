// Stand-in for the multidex installer (a.l.a_2): the JVM loads every class itself, so there is nothing to install.
package a.l;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }
}
