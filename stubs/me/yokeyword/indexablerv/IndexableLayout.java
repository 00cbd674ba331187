// Stand-in for IndexableRecyclerView's IndexableLayout (the library is not served by Maven): a
// list of the adapter's items grouped by the first letter of their pinyin (A to Z, then # for the
// rest), with a title row per letter, below the header groups added to it (the last added on top).
// It sets each item's pinyin (lower case, no separators) through setFieldPinyinIndexBy. It has no
// side index bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    // Header rows are typed TYPE_HEADER_CONTENT + the header's place in headers.
    private static final int TYPE_HEADER_CONTENT = 2;

    /**
     * A plain RecyclerView: title rows scroll away with their items, whereas the library keeps the
     * current letter's title pinned at the top of the list.
     */
    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<SimpleHeaderAdapter<?>> headers = new ArrayList<>();
    private final Map<String, String> pinyinCache = new HashMap<>();
    private IndexableAdapter<IndexableEntity> adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }
    };

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The app sets the library's mode 0 (MODE_FAST): items are sorted by their first letter only
     * and keep their order within a letter, which is what this stand-in always does.
     */
    public void setCompareMode(int mode) {
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.registerDataSetObserver(observer);
        rebuildRows();
    }

    /**
     * In the library this shows the touched index-bar letter in the middle of the layout; this
     * stand-in has no index bar, so there is never a letter to show.
     */
    public void setOverlayStyle_Center() {
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        if (headers.contains(header)) {
            return;
        }
        headers.add(0, header);
        header.registerDataSetObserver(observer);
        rebuildRows();
    }

    public <T extends IndexableEntity> void removeHeaderAdapter(SimpleHeaderAdapter<T> header) {
        if (headers.remove(header)) {
            header.unregisterDataSetObserver(observer);
            rebuildRows();
        }
    }

    /** One row of the list: a title, or an item with its place in the adapter (-1 in a header). */
    private static final class Row {
        final int type;
        final String title;
        final IndexableEntity entity;
        final int originalPosition;
        final String letter;

        Row(int type, String title, IndexableEntity entity, int originalPosition, String letter) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.letter = letter;
        }
    }

    private String pinyinOf(String text) {
        String key = text == null ? "" : text;
        String pinyin = pinyinCache.get(key);
        if (pinyin == null) {
            pinyin = Pinyin.toPinyin(key, "").toLowerCase(Locale.ROOT);
            pinyinCache.put(key, pinyin);
        }
        return pinyin;
    }

    private void rebuildRows() {
        List<Row> rows = new ArrayList<>();
        for (int h = 0; h < headers.size(); h++) {
            SimpleHeaderAdapter<?> header = headers.get(h);
            if (header.getDatas().isEmpty()) {
                continue;
            }
            rows.add(new Row(TYPE_TITLE, header.getIndexTitle(), null, -1, null));
            for (IndexableEntity entity : header.getDatas()) {
                rows.add(new Row(TYPE_HEADER_CONTENT + h, null, entity, -1, null));
            }
        }
        if (adapter != null) {
            List<Row> items = new ArrayList<>();
            List<IndexableEntity> entities = adapter.getItems();
            for (int i = 0; i < entities.size(); i++) {
                IndexableEntity entity = entities.get(i);
                String pinyin = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                items.add(new Row(TYPE_CONTENT, null, entity, i, letter));
            }
            Collections.sort(items, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    // "#" sorts after the letters.
                    return a.letter.equals(b.letter) ? 0 : a.letter.equals("#") ? 1 : b.letter.equals("#") ? -1 : a.letter.compareTo(b.letter);
                }
            });
            String letter = null;
            for (Row item : items) {
                if (!item.letter.equals(letter)) {
                    letter = item.letter;
                    rows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(item);
            }
        }
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Row> rows = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= TYPE_HEADER_CONTENT) {
                return headers.get(viewType - TYPE_HEADER_CONTENT).getAdapter().onCreateContentViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Row row = rows.get(position);
                    if (row.type == TYPE_TITLE && adapter.getOnItemTitleClickListener() != null) {
                        adapter.getOnItemTitleClickListener().onItemClick(v, position, row.title);
                    } else if (row.type == TYPE_CONTENT && adapter.getOnItemContentClickListener() != null) {
                        adapter.getOnItemContentClickListener().onItemClick(v, row.originalPosition, position, row.entity);
                    }
                }
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, row.entity);
            } else {
                ((IndexableAdapter<IndexableEntity>) headers.get(row.type - TYPE_HEADER_CONTENT).getAdapter())
                        .onBindContentViewHolder(holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
