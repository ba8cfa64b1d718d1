/* Stand-in for the support library's AppCompatActivity; hands on to the framework Activity. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar actionBar;
    private FragmentManager fragments;

    /** Sets the toolbar as this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar of this activity. */
    public ActionBar getSupportActionBar() {
        // Never null here; the library returns null when the activity has no action bar.
        if (actionBar == null) {
            actionBar = new ActionBar(this);
        }
        return actionBar;
    }

    /** The fragment manager of this activity. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }
}
