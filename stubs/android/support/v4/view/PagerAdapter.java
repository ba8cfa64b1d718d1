/* Stand-in for the support library's PagerAdapter: the count, titles and views of a ViewPager's pages. */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The number of pages. */
    public abstract int b();

    /** The title of the page at position; none by default. */
    public CharSequence b(int position) {
        return null;
    }

    /** Creates the view of the page at position. */
    public abstract View a(ViewGroup container, int position);
}
