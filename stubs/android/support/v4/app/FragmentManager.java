/* Stand-in for the support library's FragmentManager: attaches fragments to its activity. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment to this manager's activity. */
    void attach(Fragment fragment) {
        fragment.activity = activity;
    }
}
