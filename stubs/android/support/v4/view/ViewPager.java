/* Stand-in for the support library's ViewPager: a FrameLayout showing the current page's view. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class ViewPager extends FrameLayout {
    /** Listener of page changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final Map<Integer, View> pages = new HashMap<>();
    private int current;
    private OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        show();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves to the page, clamped to the adapter's range, and tells the listener. */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        current = Math.max(0, Math.min(item, count - 1));
        show();
        // This stub reports onPageSelected even when the page does not change and never sends
        // scroll callbacks; the library reports selection only on a change.
        if (listener != null) {
            listener.onPageSelected(current);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Creates the current page's view once, and shows it alone. */
    private void show() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (!pages.containsKey(current)) {
            View page = (View) adapter.instantiateItem(this, current);
            pages.put(current, page);
            if (page != null && page.getParent() != this) {
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (Map.Entry<Integer, View> e : pages.entrySet()) {
            if (e.getValue() != null) {
                e.getValue().setVisibility(e.getKey() == current ? VISIBLE : GONE);
            }
        }
    }
}
