/*
 * Shows message Content items in a RecyclerView. BaseQuickAdapter inflates layoutResId and calls
 * convert for each bound position to fill the title, time, body, image and Go views.
 */
package com.galdatro.passenger.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.message.Content;

import java.util.List;

public class MessageRecyclerViewAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    Context context;//上下文
    List<Content> data;//显示的item的数据

    public MessageRecyclerViewAdapter(Context context, int layoutResId,
                                      @Nullable List<Content> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Content item) {
        // Each id must exist in the layoutResId layout. A missing one makes getView return null
        // and the following set call fail.
        TextView title = helper.getView(R.id.title);
        TextView date = helper.getView(R.id.time);
        TextView content = helper.getView(R.id.email_Content);
        ImageView elapse = helper.getView(R.id.elapse);
        TextView go = helper.getView(R.id.Go);

        title.setText(item.getTitle());
        date.setText(item.getDate());
        content.setText(item.getContent());
        // getImage must return a drawable resource id, because setImageResource resolves it as
        // one.
        elapse.setImageResource(item.getImage());
        go.setText(item.getGo());
    }
}
