// Stand-in for AMap's AMapLocationClient (a device, not run here): startLocation reports one fix,
// on the main looper, to the listener. The position comes from the Java system properties
// amap.location.lat / amap.location.lng (default 八一广场, 南昌); with needAddress (the default)
// the address comes from the nearest named place in places.txt.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * One fix only, whatever interval or onceLocation say; AMap keeps reporting each interval
     * unless set to locate once.
     */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(currentLocation(option.isNeedAddress()));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    static AMapLocation currentLocation(boolean withAddress) {
        AMapLocation location = new AMapLocation("gps");
        double lat = Places.currentLat(), lng = Places.currentLng();
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        if (withAddress) {
            Places.Place p = Places.nearest(lat, lng, "poi").get(0);
            location.setAddress(p.address + p.name);
        }
        return location;
    }
}
