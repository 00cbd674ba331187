/*
 * Scroll listener for GroupListView that first forwards each event to the list's own
 * onScrollListener, then decides from the first visible row whether to show or hide the pinned
 * group header.
 */
package com.galdatro.passenger.comm.widget;

import android.widget.AbsListView;
import android.widget.ListAdapter;

class GroupScrollListener implements AbsListView.OnScrollListener
{
    final GroupListView groupListView;

    GroupScrollListener(GroupListView groupListView)
    {
        this.groupListView = groupListView;
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total)
    {
        if (this.groupListView.onScrollListener != null)
        {
            this.groupListView.onScrollListener.onScroll(view, first, count, total);
        }
        ListAdapter adapter = this.groupListView.getAdapter();
        // With no adapter or no visible rows, the pinned header is left unchanged.
        if (adapter == null || count == 0)
        {
            return;
        }
        int viewType = adapter.getItemViewType(first);
        // The first row is a group header: resting exactly at the top padding it is fully visible,
        // so the pinned copy is hidden; once it scrolls up, it is pinned.
        if (GroupListView.isGroupViewType(adapter, viewType))
        {
            if (this.groupListView.getChildAt(0).getTop() == this.groupListView.getPaddingTop())
            {
                this.groupListView.hidePinnedHeader();
            }
            else
            {
                this.groupListView.showPinnedHeader(first, first, count);
            }
        }
        else
        {
            // An item row pins the header of its group; a negative result is treated as no group
            // and hides the header.
            int groupPosition = this.groupListView.findGroupPosition(first);
            if (groupPosition > -1)
            {
                this.groupListView.showPinnedHeader(groupPosition, first, count);
            }
            else
            {
                this.groupListView.hidePinnedHeader();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (this.groupListView.onScrollListener != null)
        {
            this.groupListView.onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
