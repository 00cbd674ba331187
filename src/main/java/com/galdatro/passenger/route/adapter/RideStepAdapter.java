package com.galdatro.passenger.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.RideStep;
import com.galdatro.passenger.R;
import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for cycling route steps that reuses the driving step row layout. The
 * constructor adds an empty RideStep before and after the given steps. getView draws position 0 as
 * "出发", the last position as "到达终点", and each step between with its action icon and instruction.
 * For example, 2 steps give 4 rows: row 0 is the start, row 3 the end, and rows 1 and 2 are the
 * steps.
 */
public class RideStepAdapter extends BaseAdapter {
    /**
     * Like the driving adapter, index 0 and the last index are placeholders, so getCount is the
     * input size plus 2.
     */
    private List<RideStep> steps = new ArrayList<>();
    private Context context;

    public RideStepAdapter(Context context, List<RideStep> steps) {
        this.context = context;
        this.steps.add(new RideStep());
        for(RideStep step: steps){
            this.steps.add(step);
        }
        this.steps.add(new RideStep());
    }

    @Override
    public int getCount() {
        return this.steps.size();
    }

    @Override
    public Object getItem(int position) {
        return this.steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RideStepViewHolder viewHolder;
        View view;
        if(convertView == null){
            viewHolder = new RideStepViewHolder();
            // Uses the same item_drive_step layout and view ids as DriveStepAdapter.
            view = View.inflate(this.context, R.layout.item_drive_step, null);
            viewHolder.instructionView = view.findViewById(R.id.drive_step_instruction);
            viewHolder.iconView = view.findViewById(R.id.drive_step_icon);
            viewHolder.arrowLeftView = view.findViewById(R.id.drive_step_arrow_left);
            viewHolder.startMarkerView = view.findViewById(R.id.drive_step_start_marker);
            viewHolder.arrowRightView = view.findViewById(R.id.drive_step_arrow_right);

            view.setTag(viewHolder);
        }else{
            viewHolder = (RideStepViewHolder)convertView.getTag();
            view = convertView;
        }

        RideStep rideStep = this.steps.get(position);
        // The start row is checked first, so when there are 0 steps position 0 is the start and
        // position 1 the end.
        if(position == 0){
            viewHolder.iconView.setImageResource(R.drawable.map_start);
            viewHolder.instructionView.setText("出发");
            // INVISIBLE keeps the arrows' space in the layout, unlike the GONE used by the driving
            // adapter.
            viewHolder.arrowLeftView.setVisibility(View.INVISIBLE);
            viewHolder.startMarkerView.setVisibility(View.VISIBLE);
            viewHolder.arrowRightView.setVisibility(View.INVISIBLE);

            return view;
        }

        // End row: the left arrow is shown and the start marker is hidden.
        if(position == (this.steps.size() - 1)){
            viewHolder.iconView.setImageResource(R.drawable.map_end);
            viewHolder.instructionView.setText("到达终点");
            viewHolder.arrowLeftView.setVisibility(View.VISIBLE);
            viewHolder.startMarkerView.setVisibility(View.INVISIBLE);

            return view;
        }

        // A recycled row may come from the start or end row, so each indicator is set visible
        // here.
        viewHolder.arrowRightView.setVisibility(View.VISIBLE);
        viewHolder.arrowLeftView.setVisibility(View.VISIBLE);
        viewHolder.startMarkerView.setVisibility(View.VISIBLE);

        // LatLngConverter turns the step's action string into a drawable id for the icon.
        int resIconId = LatLngConverter.getRideActionIcon(rideStep.getAction());
        viewHolder.iconView.setImageResource(resIconId);
        viewHolder.instructionView.setText(rideStep.getInstruction());

        return view;
    }

    private class RideStepViewHolder {
        TextView instructionView;
        ImageView iconView, arrowLeftView, startMarkerView, arrowRightView;
    }
}
