package com.galdatro.passenger.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.DriveStep;
import com.galdatro.passenger.R;
import com.galdatro.passenger.route.util.LatLngConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that lists the steps of a driving route between a "出发" start row and a "到达终点"
 * end row. The constructor wraps the given steps with an empty DriveStep at each end. getView
 * checks the position for those two sentinel rows and otherwise shows the step's action icon and
 * instruction. For example, 3 steps give a count of 5: row 0 is the start, row 4 the end, and rows
 * 1 to 3 are the steps.
 */
public class DriveStepAdapter extends BaseAdapter {
    /**
     * Positions 0 and size-1 always hold the placeholder steps added in the constructor, so the
     * list never has fewer than 2 rows.
     */
    private List<DriveStep> steps = new ArrayList<>();
    private Context context;

    public DriveStepAdapter(Context context, List<DriveStep> steps) {
        this.context = context;
        this.steps.add(new DriveStep());
        for(DriveStep step: steps){
            this.steps.add(step);
        }
        // An empty input list still yields 2 rows, start and end, and the start check runs first.
        this.steps.add(new DriveStep());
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
        final DriveStepViewHolder viewHolder;
        View view;

        // Fresh rows are inflated and cache their five children in a holder stored as the view's
        // tag.
        if(convertView == null){
            viewHolder = new DriveStepViewHolder();
            view = View.inflate(this.context, R.layout.item_drive_step, null);
            viewHolder.iconView = view.findViewById(R.id.drive_step_icon);
            viewHolder.instructionView = view.findViewById(R.id.drive_step_instruction);
            viewHolder.arrowLeftView = view.findViewById(R.id.drive_step_arrow_left);
            viewHolder.startMarkerView = view.findViewById(R.id.drive_step_start_marker);
            viewHolder.arrowRightView = view.findViewById(R.id.drive_step_arrow_right);

            view.setTag(viewHolder);
        }else{
            viewHolder = (DriveStepViewHolder)convertView.getTag();
            view = convertView;
        }

        DriveStep driveStep = this.steps.get(position);
        // The sentinel step at position 0 is never read; its row is fixed text and a fixed icon.
        if(position == 0){
                viewHolder.iconView.setImageResource(R.drawable.map_start);
                viewHolder.instructionView.setText("出发");
                // Start row: the start marker is shown and both arrows are GONE, so they take up
                // no space.
                viewHolder.arrowLeftView.setVisibility(View.GONE);
                viewHolder.startMarkerView.setVisibility(View.VISIBLE);
                viewHolder.arrowRightView.setVisibility(View.GONE);

            return view;
        }

        // With one real step, size is 3, so the end row is position 2.
        if(position == (this.steps.size() - 1)){
            viewHolder.iconView.setImageResource(R.drawable.map_end);
            viewHolder.instructionView.setText("到达终点");
            viewHolder.arrowLeftView.setVisibility(View.VISIBLE);
            viewHolder.startMarkerView.setVisibility(View.GONE);
            viewHolder.arrowRightView.setVisibility(View.VISIBLE);

            return view;
        }

        // LatLngConverter maps the step's action string to a drawable resource id.
        int resIconId = LatLngConverter.getDriveActionIcon(driveStep.getAction());
        viewHolder.iconView.setImageResource(resIconId);
        viewHolder.instructionView.setText(driveStep.getInstruction());
        // All three indicators are set visible again, because a recycled view may come from a
        // start or end row that hid some of them.
        viewHolder.arrowLeftView.setVisibility(View.VISIBLE);
        viewHolder.startMarkerView.setVisibility(View.VISIBLE);
        viewHolder.arrowRightView.setVisibility(View.VISIBLE);

        return view;
    }

    private class DriveStepViewHolder {
        ImageView iconView, arrowLeftView, startMarkerView, arrowRightView;
        TextView instructionView;
    }

}
