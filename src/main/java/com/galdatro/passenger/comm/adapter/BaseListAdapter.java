/*
 * A BaseQuickAdapter base class that keeps its context and a view-type byte that subclasses can
 * read, and can empty its list with a matching removal animation.
 */
package com.galdatro.passenger.comm.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseListAdapter<E> extends BaseQuickAdapter<E, BaseViewHolder> {
    protected byte viewType;

    public BaseListAdapter(Context context, int layoutResId, List<E> data, byte viewType) {
        super(layoutResId, data);
        this.mContext = context;
        setViewType(viewType);
    }

    private void setViewType(byte viewType) {
        this.viewType = viewType;
    }


    public void clearData() {
        Log.i("BaseListAdapter", " -BaseListAdapter--clearData; ---");

        // Adapter positions count header views, so the removed range starts after them. With 2
        // headers and 5 items this notifies removal of positions 2 to 6.
        int startPosition = getHeaderLayoutCount();
        List<E> list = getData();

        if (list == null)
            return;

        int itemCount = list.size();
        if (itemCount > 0) {
            list.clear();

            notifyItemRangeRemoved(startPosition, itemCount);
        }
    }

    /**
     * Binds nothing here; subclasses override this to fill each row.
     */
    @Override
    protected void convert(BaseViewHolder helper, E item) {

    }
}
