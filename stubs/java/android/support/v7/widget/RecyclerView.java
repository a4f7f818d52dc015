// Stand-in for the support library's RecyclerView: a LinearLayout that, when given an adapter,
// creates and binds one holder per item and adds every item view, in the layout manager's
// orientation (reversed if asked). No recycling and no scrolling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        populate();
    }

    private void populate() {
        removeAllViews();
        boolean reverse = false;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            setOrientation(manager.getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            reverse = manager.getReverseLayout();
        }
        if (adapter != null) {
            addItems(adapter, reverse);
        }
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> adapter, boolean reverse) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a newly created holder with view type 0 and is bound once, before
            // any layout. The library's RecyclerView creates and binds only the holders needed to
            // fill the view, and reuses them while scrolling.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            if (reverse) {
                addView(holder.itemView, 0);
            } else {
                addView(holder.itemView);
            }
        }
    }
}
