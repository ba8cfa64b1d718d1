/* Stand-in for the support library's GridLayoutManager: the number of columns of a RecyclerView. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Clamped to 1 here, while the library throws on a span below 1.
        this.spanCount = Math.max(1, spanCount);
    }
}
