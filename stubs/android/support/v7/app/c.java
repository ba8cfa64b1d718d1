/* Stand-in for the support library's app-compat activity (obfuscated name c); hands on to the framework Activity. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.m;
import android.support.v7.widget.Toolbar;

public class c extends Activity {
    private e delegate;
    private m fragments;

    /** Sets the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The app-compat delegate of this activity. */
    public e d() {
        if (delegate == null) {
            delegate = new e(this);
        }
        return delegate;
    }

    /** The fragment manager of this activity. */
    public m c() {
        if (fragments == null) {
            fragments = new m(this);
        }
        return fragments;
    }
}
