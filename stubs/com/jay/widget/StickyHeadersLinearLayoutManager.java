// Stand-in for the sticky-layoutmanager library (JitPack only): com.jay.widget.StickyHeadersLinearLayoutManager, a vertical LinearLayoutManager that keeps the current header in view.
package com.jay.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The header of the first visible item (the nearest header at or above it) is laid out once more
 * as an extra last child at the top, until the next header pushes it up. The extra child is taken
 * out while the base class lays out, scrolls or measures, so those see only the list's own rows.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders>
        extends LinearLayoutManager {

    private T adapter;
    private View stickyHeader;
    private int stickyHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        removeStickyHeader(recycler);
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) {
            updateStickyHeader(recycler);
        }
    }

    /**
     * This stub overrides only vertical scrolling, so a horizontal list places the sticky header
     * on layout alone; the library's manager also overrides horizontal scrolling.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachStickyHeader();
        updateStickyHeader(recycler);
        return scrolled;
    }

    @Override
    public int findLastVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findLastVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        detachStickyHeader();
        int position = super.findLastCompletelyVisibleItemPosition();
        attachStickyHeader();
        return position;
    }

    @Override
    public View findViewByPosition(int position) {
        detachStickyHeader();
        View view = super.findViewByPosition(position);
        attachStickyHeader();
        return view;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        detachStickyHeader();
        int offset = super.computeVerticalScrollOffset(state);
        attachStickyHeader();
        return offset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        detachStickyHeader();
        int extent = super.computeVerticalScrollExtent(state);
        attachStickyHeader();
        return extent;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        detachStickyHeader();
        int range = super.computeVerticalScrollRange(state);
        attachStickyHeader();
        return range;
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state,
            LayoutPrefetchRegistry layoutPrefetchRegistry) {
        detachStickyHeader();
        super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        attachStickyHeader();
    }

    @SuppressWarnings("unchecked")
    private void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter instanceof StickyHeaders ? (T) adapter : null;
        stickyHeader = null;
        stickyHeaderPosition = RecyclerView.NO_POSITION;
    }

    private void updateStickyHeader(RecyclerView.Recycler recycler) {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first == stickyHeader) {
            first = getChildCount() > 1 ? getChildAt(1) : null;
        }
        int firstPosition = first == null ? RecyclerView.NO_POSITION : getPosition(first);
        int headerPosition = firstPosition == RecyclerView.NO_POSITION
                ? RecyclerView.NO_POSITION : headerAtOrAbove(firstPosition);
        boolean headerShownInList = first != null && headerPosition == firstPosition && first.getTop() >= getPaddingTop();
        if (headerPosition == RecyclerView.NO_POSITION || headerShownInList) {
            removeStickyHeader(recycler);
            return;
        }

        if (headerPosition != stickyHeaderPosition) {
            removeStickyHeader(recycler);
            stickyHeader = recycler.getViewForPosition(headerPosition);
            stickyHeaderPosition = headerPosition;
            addView(stickyHeader);
            measureChildWithMargins(stickyHeader, 0, 0);
        } else {
            // Rows added while scrolling come after it: move it back to the end, drawn on top.
            detachStickyHeader();
            attachStickyHeader();
        }

        int height = getDecoratedMeasuredHeight(stickyHeader);
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (child != stickyHeader && position > headerPosition && adapter.isStickyHeader(position)) {
                top = Math.min(top, getDecoratedTop(child) - height);
                break;
            }
        }
        layoutDecoratedWithMargins(stickyHeader, getPaddingLeft(), top,
                getWidth() - getPaddingRight(), top + height);
    }

    private int headerAtOrAbove(int position) {
        if (adapter == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = position; i >= 0; i--) {
            if (adapter.isStickyHeader(i)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void removeStickyHeader(RecyclerView.Recycler recycler) {
        if (stickyHeader != null) {
            removeAndRecycleView(stickyHeader, recycler);
            stickyHeader = null;
            stickyHeaderPosition = RecyclerView.NO_POSITION;
        }
    }

    private void detachStickyHeader() {
        if (stickyHeader != null) {
            detachView(stickyHeader);
        }
    }

    private void attachStickyHeader() {
        if (stickyHeader != null) {
            attachView(stickyHeader);
        }
    }
}
