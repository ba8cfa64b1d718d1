/* Stand-in for the support library's app-compat delegate (obfuscated name e); gives the activity's action bar. */
package android.support.v7.app;

import android.app.Activity;

public class e {
    private final a bar;

    e(Activity activity) {
        bar = new a(activity);
    }

    /** The action bar of the activity. */
    public a a() {
        return bar;
    }
}
