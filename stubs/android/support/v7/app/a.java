/* Stand-in for the support library's action bar (obfuscated name a); hands on to the framework ActionBar. */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class a {
    private final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    /** Shows or hides the home-as-up arrow. */
    public void a(boolean enabled) {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
