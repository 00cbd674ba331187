/*
 * Supplies the views for an indexed, grouped city list and a text filter over it. The index
 * library asks for two kinds of rows. Title rows show an index heading and are built and filled by
 * the title methods. Content rows show one city name and are built and filled by the content
 * methods. Each create and bind pair must agree on its holder class, because the bind method casts
 * to the holder its create method made. getFilter hands search text to CityFilter, which replaces
 * the adapter's data with the matches.
 */
package com.galdatro.passenger.city.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galdatro.passenger.R;
import com.galdatro.passenger.city.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> implements Filterable {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public CityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_city_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public Filter getFilter() {

        // A new filter on each call; each one holds this adapter and writes its results back into
        // it.
        return new CityFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_city, parent, false);
        return new CityViewHolder(view);
    }

    /**
     * The cast only holds for holders created by onCreateTitleViewHolder(ViewGroup).
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.titleText.setText(indexTitle);
    }

    /**
     * The cast only holds for holders created by onCreateContentViewHolder(ViewGroup).
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        CityViewHolder vh = (CityViewHolder) holder;
        vh.nameText.setText(entity.getName());
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv);
        }
    }
}
