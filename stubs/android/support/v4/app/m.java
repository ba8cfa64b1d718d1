/* Stand-in for the support library's FragmentManager (obfuscated name m): attaches fragments to its activity. */
package android.support.v4.app;

import android.app.Activity;

public class m {
    final Activity activity;

    public m(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to this manager's activity. */
    void a(h fragment) {
        fragment.activity = activity;
    }
}
