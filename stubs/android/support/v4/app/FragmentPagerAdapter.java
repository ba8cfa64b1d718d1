/* Stand-in for the support library's FragmentPagerAdapter: each page is a fragment's view. */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment for the page at position. */
    public abstract Fragment getItem(int position);

    /** Attaches the position's fragment and returns the view it creates. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.attach(fragment);
        // Returns the view, where the library returns the fragment itself; getItem also runs on
        // every call here.
        return fragment.onCreateView(LayoutInflater.from(manager.activity), container, null);
    }
}
