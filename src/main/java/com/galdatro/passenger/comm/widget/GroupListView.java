package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView whose group rows stay pinned at the top while the rows of their group scroll under
 * them. The adapter tells which view types are group rows by implementing GroupAdapter.
 */
public class GroupListView extends ListView {

    /**
     * Implemented by an adapter whose rows include group rows.
     */
    public interface GroupAdapter {
        boolean isGroupViewType(int viewType);
    }

    /**
     * The listener set by the list's user; GroupScrollListener passes every scroll event on to it.
     */
    AbsListView.OnScrollListener onScrollListener;

    private final DataSetObserver dataObserver = new GroupDataObserver(this);
    private final List<Integer> groupPositions = new ArrayList<Integer>();
    private ListAdapter observedAdapter;
    private View pinnedHeader;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private boolean pinnedVisible;

    public GroupListView(Context context) {
        super(context);
        // Goes straight to the super setter, because the override below only stores the caller's
        // listener.
        super.setOnScrollListener(new GroupScrollListener(this));
    }

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new GroupScrollListener(this));
    }

    public GroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(new GroupScrollListener(this));
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Stored, not installed, so GroupScrollListener stays the list's listener and forwards
        // events to this one.
        this.onScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps a replaced adapter's changes from refreshing this list.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Posted so the group scan runs after setAdapter returns, on a later main-thread pass.
        post(new GroupRefreshRunnable(this));
    }

    static boolean isGroupViewType(ListAdapter adapter, int viewType) {
        return adapter instanceof GroupAdapter && ((GroupAdapter) adapter).isGroupViewType(viewType);
    }

    /**
     * Finds the group rows again after the data changed and drops the pinned copy, which the next
     * scroll event builds anew.
     */
    void refreshGroups() {
        groupPositions.clear();
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (isGroupViewType(adapter, adapter.getItemViewType(i))) {
                    // Added in ascending order, which findGroupPosition relies on to stop early.
                    groupPositions.add(i);
                }
            }
        }
        pinnedHeader = null;
        pinnedPosition = -1;
        hidePinnedHeader();
    }

    /**
     * The last group row at or before position, or -1 if there is none.
     */
    int findGroupPosition(int position) {
        int found = -1;
        for (int groupPosition : groupPositions) {
            // Positions ascend, so the first larger one ends the search; e.g. groups 0, 5, 12 and
            // position 7 give 5.
            if (groupPosition > position) {
                break;
            }
            found = groupPosition;
        }
        return found;
    }

    /**
     * Pins a copy of the group row at groupPosition; when the next group row is among the visible
     * rows and reaches the copy, the copy is pushed up by the overlap.
     */
    void showPinnedHeader(int groupPosition, int first, int count) {
        ListAdapter adapter = getAdapter();
        if (pinnedHeader == null || pinnedPosition != groupPosition) {
            // The old copy is reused as convertView only when its view type matches, as
            // ListAdapter.getView requires.
            View convertView = (pinnedHeader != null
                    && adapter.getItemViewType(pinnedPosition) == adapter.getItemViewType(groupPosition))
                    ? pinnedHeader : null;
            pinnedHeader = adapter.getView(groupPosition, convertView, this);
            pinnedPosition = groupPosition;
            // The copy is not a child, so it is measured and laid out here, at the list's inner
            // width and its own height.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        }
        pinnedOffset = 0;
        // Starts at 1, skipping the top row, which may itself be the group row being pinned.
        for (int i = 1; i < count; i++) {
            if (isGroupViewType(adapter, adapter.getItemViewType(first + i))) {
                int nextTop = getChildAt(i).getTop() - getPaddingTop();
                if (nextTop < pinnedHeader.getHeight()) {
                    // E.g. a 60 px copy with the next group row's top at 40 px gives -20, lifting
                    // the copy 20 px.
                    pinnedOffset = nextTop - pinnedHeader.getHeight();
                }
                break;
            }
        }
        pinnedVisible = true;
        invalidate();
    }

    void hidePinnedHeader() {
        if (pinnedVisible) {
            pinnedVisible = false;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the pinned copy covers the rows scrolling under it.
        super.dispatchDraw(canvas);
        if (pinnedVisible && pinnedHeader != null) {
            canvas.save();
            // pinnedOffset is zero or negative, so the copy only ever moves up from the top
            // padding.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedHeader.draw(canvas);
            canvas.restore();
        }
    }
}
