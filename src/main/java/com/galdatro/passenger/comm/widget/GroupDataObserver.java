/*
 * Forwards adapter data changes and invalidations to the owning GroupListView, which rebuilds its
 * group state in both cases.
 */
package com.galdatro.passenger.comm.widget;

import android.database.DataSetObserver;

class GroupDataObserver extends DataSetObserver
{
    final GroupListView groupListView;

    GroupDataObserver(GroupListView groupListView)
    {
        this.groupListView = groupListView;
    }

    @Override
    public void onChanged()
    {
        this.groupListView.refreshGroups();
    }

    @Override
    public void onInvalidated()
    {
        this.groupListView.refreshGroups();
    }
}
