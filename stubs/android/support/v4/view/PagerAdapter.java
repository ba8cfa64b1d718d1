/* Stand-in for the support library's PagerAdapter: the count, titles and views of a ViewPager's pages. */
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The number of pages. */
    public abstract int getCount();

    /** The title of the page at position; none by default. */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Creates the view of the page at position. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
