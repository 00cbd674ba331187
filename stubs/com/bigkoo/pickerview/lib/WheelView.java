// Stand-in for Android-PickerView's WheelView (not served by Maven): one column of a picker, here
// a plain list whose tapped row becomes the current one, drawn in the centre colour while the
// others are in the outer colour.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private int textColorOut, textColorCenter, textSizeDp, paddingPx;
    private OnItemSelectedListener listener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
            row.setPadding(0, paddingPx, 0, paddingPx);
            row.setTextColor(position == currentItem ? textColorCenter : textColorOut);
            row.setText(items.get(position));
            return row;
        }
    };

    public WheelView(Context context) {
        super(context);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentItem = position;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    /**
     * @param lineSpacingMultiplier the row height over the text size, taken between 1.2 and 2.0
     *                              as in the library
     */
    public void setStyle(int textColorOut, int textColorCenter, int dividerColor, int textSizeDp, float lineSpacingMultiplier) {
        this.textColorOut = textColorOut;
        this.textColorCenter = textColorCenter;
        this.textSizeDp = textSizeDp;
        float spacing = Math.max(1.2f, Math.min(2.0f, lineSpacingMultiplier));
        paddingPx = (int) (textSizeDp * getResources().getDisplayMetrics().density * (spacing - 1) / 2);
        // Unlike the library, which draws the divider only above and below the centre row, this
        // list draws it between every row.
        setDivider(new ColorDrawable(dividerColor));
        setDividerHeight(1);
        adapter.notifyDataSetChanged();
    }

    /** Shows items with the one at currentItem (kept within them) as the current one. */
    public void setItems(List<String> items, int currentItem) {
        this.items = items;
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        adapter.notifyDataSetChanged();
        setSelection(this.currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
