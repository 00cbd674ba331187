/*
 * Runnable that calls refreshGroups on the given GroupListView when run.
 */
package com.galdatro.passenger.comm.widget;

class GroupRefreshRunnable implements Runnable
{
    final GroupListView groupListView;

    GroupRefreshRunnable(GroupListView groupListView)
    {
        this.groupListView = groupListView;
    }

    @Override
    public void run()
    {
        this.groupListView.refreshGroups();
    }
}
