/* Stand-in for the support library's Fragment: a view maker attached to an activity. */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;

    /** Creates this fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity this fragment was attached to by its manager. */
    public Activity getActivity() {
        return activity;
    }
}
