/*
 * Reads the chosen boarding point, then opens either the shift selection or the schedule screen
 * with the start and end points packed into extras. Pickup fields on IntercityBus are updated from
 * the boarding view's tag when it holds a PoiItem. Drop-off fields are sent as already stored.
 */
package com.galdatro.passenger.main.intercitybus.ui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.galdatro.passenger.R;
import com.galdatro.passenger.schedule.IntercityScheduleActivity;
import com.galdatro.passenger.shifts.ui.SelectShiftsActivity;

class BoardingPointSelectedHandler implements Handler.Callback {
    final IntercityBus bus;

    BoardingPointSelectedHandler(IntercityBus intercityBus) {
        this.bus = intercityBus;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // If the tag is not a PoiItem, the stored boarding name, coordinates and region code are
        // sent unchanged.
        Object selectedObject = this.bus.boardingpoint.getTag();
        if (selectedObject instanceof PoiItem) {
            PoiItem poiItem = (PoiItem) selectedObject;
            this.bus.boardingPointName = poiItem.getTitle();
            LatLonPoint point = poiItem.getLatLonPoint();
            this.bus.boardingLat = point.getLatitude();
            this.bus.boardingLng = point.getLongitude();
            this.bus.boardingRegionCode = poiItem.getAdCode();
        }
        // A travelMode of 1 opens SelectShiftsActivity; any other value, such as 2, opens
        // IntercityScheduleActivity.
        Intent intent = new Intent(this.bus.getActivity(), this.bus.travelMode == 1 ? SelectShiftsActivity.class : IntercityScheduleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startPoint", this.bus.boardingPointName);
        bundle.putDouble("startLat", this.bus.boardingLat);
        bundle.putDouble("startLng", this.bus.boardingLng);
        bundle.putString("startCityCode", this.bus.boardingRegionCode);
        bundle.putString("endPoint", this.bus.breakoutPointName);
        bundle.putDouble("endLat", this.bus.breakoutLat);
        bundle.putDouble("endLng", this.bus.breakoutLng);
        bundle.putString("endCityCode", this.bus.breakoutRegionCode);
        bundle.putInt("type", 1);
        bundle.putInt("selectType", this.bus.travelMode);
        // Only mode 2 carries the timestamp set by TimeSelectedListener, and in that mode the time
        // label goes back to its prompt text.
        if (this.bus.travelMode == 2) {
            bundle.putLong("appointmentTime", this.bus.timestamp);
            this.bus.selectTimes.setText("选择出发时间");
            this.bus.selectTimes.setTextColor(this.bus.getResources().getColor(R.color.text_selected));
        }
        intent.putExtras(bundle);
        this.bus.startActivity(intent);
        // Resetting the drop-off label to its prompt stops TimeSelectedListener from calling
        // refreshOrderDelayed until a drop-off point is chosen again.
        this.bus.breakoutpoints.setText("选择下车点");
        this.bus.breakoutpoints.setTextColor(this.bus.getResources().getColor(R.color.text_selected));
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
