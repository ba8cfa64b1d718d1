/* Stand-in for the support library's ActionBar; hands on to the framework ActionBar. */
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows or hides the home-as-up arrow. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
