/* Stand-in for the support library's TabLayout: a row of one TextView tab per ViewPager page. */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per page title; a tap selects the page. */
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                    markSelected(pager.getCurrentItem());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Tabs here follow only their own taps; the library's TabLayout also listens to the pager,
        // so a page set from code moves its tab there but not here.
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            // The selected tab is shaded, so it shows which page is open.
            getChildAt(i).setBackgroundColor(i == selected ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
