/* Stand-in for the support library's RecyclerView: a scrolling vertical LinearLayout of rows, one bound item view per adapter position. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends ScrollView {
    /** Adapter: creates, binds and counts the item views. */
    public abstract static class a {
        public abstract t a(ViewGroup parent);

        public abstract void a(t holder, int position);

        public abstract int a();
    }

    /** Holder of one item view. */
    public abstract static class t {
        public final View itemView;
        private int position = -1;

        public t(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was bound at. */
        public final int d() {
            return position;
        }
    }

    /** The adapter a under its plain names. */
    public abstract static class Adapter extends a {
        @Override
        public abstract ViewHolder a(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder h, int position);

        public abstract int getItemCount();

        @Override
        public final void a(t holder, int position) {
            onBindViewHolder((ViewHolder) holder, position);
        }

        @Override
        public final int a() {
            return getItemCount();
        }
    }

    /** The holder t under its plain name. */
    public abstract static class ViewHolder extends t {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final LinearLayout rows;
    private GridLayoutManager layoutManager;
    private a adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A size hint; these rows are always measured, so there is nothing to skip. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        fill();
    }

    /** Creates and binds one item view per position, spanCount to a row. */
    private void fill() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            t holder = adapter.a(this);
            holder.position = i;
            adapter.a(holder, i);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
