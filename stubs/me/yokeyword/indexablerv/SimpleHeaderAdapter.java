// Stand-in for IndexableRecyclerView's SimpleHeaderAdapter (the library is not served by Maven):
// a group of items shown above the indexed ones in an IndexableLayout, under a title row of its
// own; its rows are made and bound by the IndexableAdapter it is given.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {
    private final DataSetObservable observable = new DataSetObservable();
    private final IndexableAdapter<T> adapter;
    private final String indexTitle;
    private List<T> datas;

    /**
     * @param index the header's letter in the library's index bar, which this stand-in does not
     *              have
     */
    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Replaces the header's items; they are shown after notifyDataSetChanged. */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    IndexableAdapter<T> getAdapter() {
        return adapter;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getDatas() {
        return datas;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
