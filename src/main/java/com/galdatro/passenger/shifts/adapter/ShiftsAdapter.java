/*
 * Displays bus shifts in a list and can empty it. convert styles each row by its schedule status:
 * greyed colours, disabled dots and a disabled bus icon for status 0, the normal palette
 * otherwise. It then fills in the price, the reservation window, the seats left and both
 * endpoints. clearShifts removes every data row and reports the removal as one range, so any
 * header views stay in place.
 */
package com.galdatro.passenger.shifts.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatro.passenger.R;
import com.galdatro.passenger.model.shifts.Shifts;

import java.util.List;

public class ShiftsAdapter extends BaseQuickAdapter<Shifts, BaseViewHolder> {

    public ShiftsAdapter(int layoutResId, @Nullable List<Shifts> data) {
        super(layoutResId, data);
    }


    /**
     * Empties the backing list in place and notifies only the removed range; a null or empty list
     * causes no change and no notification.
     */
    public void clearShifts() {
        // getHeaderLayoutCount() is the adapter position of the first data row, which lies after any header
        // views.
        int positionStart = getHeaderLayoutCount();
        List<Shifts> members = getData();
        if (members != null) {
            int itemCount = members.size();
            if (itemCount > 0) {
                members.clear();
                // The rows are cleared before notifying, so the range notification describes a
                // list that already lacks them. Example: with one header and five shifts,
                // positions 1 through 5 are reported removed.
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Shifts item) {
        // The status is a boxed Byte that the == 0 comparison below unboxes, so it must not be
        // null.
        Byte scheduleStatus = item.getScheduleStatus();

        TextView pPrice = helper.getView(R.id.tv_price);
        TextView pTime = helper.getView(R.id.tv_time);
        TextView pLeftseat = helper.getView(R.id.tv_leftseat);
        TextView pDeparture = helper.getView(R.id.tv_departure);
        TextView pDestination = helper.getView(R.id.tv_destination);
        ImageView pSeatImg = helper.getView(R.id.iv_seat_img);
        // Both branches set the same colours, drawables and paddings because rows are recycled; a
        // property set in only one branch would carry over to a row of the other kind. Status 0
        // rows also ignore taps in SelectShiftsActivity.onItemClick.
        if (scheduleStatus == 0) {
            pPrice.setTextColor(mContext.getResources().getColor(R.color.schedule_text_color));
            pTime.setTextColor(mContext.getResources().getColor(R.color.schedule_text_color));
            pLeftseat.setTextColor(mContext.getResources().getColor(R.color.schedule_text_color ));
            pDeparture.setTextColor(mContext.getResources().getColor(R.color.schedule_text_color ));

            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_schedule_dot_disable);
            pDestination.setTextColor(mContext.getResources().getColor(R.color.schedule_text_color ));
            pDeparture.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            pDeparture.setCompoundDrawablePadding(15);
            pDestination.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            pDestination.setCompoundDrawablePadding(15);
            pSeatImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bus_icon_disable));
        } else {
            pPrice.setTextColor(mContext.getResources().getColor(R.color.bus_price_color));
            pTime.setTextColor(mContext.getResources().getColor(R.color.bus_time_color));
            pLeftseat.setTextColor(mContext.getResources().getColor(R.color.bus_seat_color));
            pDeparture.setTextColor(mContext.getResources().getColor(R.color.black_transparency_color));
            pDestination.setTextColor(mContext.getResources().getColor(R.color.bus_track_termination_color));
            pDeparture.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_trip_start_point), null, null, null);
            pDeparture.setCompoundDrawablePadding(12);
            pDestination.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_trip_destination), null, null, null);
            pDestination.setCompoundDrawablePadding(12);
            pSeatImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bus_icon_normal));
        }
        // The price text is the raw price followed by the price_unit string; the time text is the
        // reservation start and end joined by a hyphen.
        pPrice.setText(item.getPrice() + mContext.getString(R.string.price_unit));
        pTime.setText(item.getReserveStartTime() + "-" + item.getReserveEndTime());
        // Zero seats shows the no-seat text; any other count is passed to intercity_left_seat as
        // its format argument.
        if(item.getSeat() == 0){
            pLeftseat.setText(R.string.intercity_null_seat);
        }else {
            pLeftseat.setText(mContext.getString(R.string.intercity_left_seat, item.getSeat()));
        }
        pDeparture.setText(item.getDeparture());
        pDestination.setText(item.getDestination());
    }
}
