/* Stand-in for the support library's FragmentPagerAdapter (obfuscated name p): each page is a fragment's view. */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class p extends PagerAdapter {
    private final m manager;

    public p(m manager) {
        this.manager = manager;
    }

    /** The fragment for the page at position. */
    public abstract h a(int position);

    /** Attaches the position's fragment and returns the view it creates. */
    @Override
    public View a(ViewGroup container, int position) {
        h fragment = a(position);
        manager.a(fragment);
        return fragment.onCreateView(LayoutInflater.from(manager.activity), container, null);
    }
}
