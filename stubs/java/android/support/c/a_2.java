// Stand-in for the support multidex installer: nothing to do here, because the platform
// (API 21 and later) loads every dex file of the app itself.
package android.support.c;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
