// Stand-in for AMap's AMapLocationClient: the device's position is the city set in the system property shebao.location.city.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final String CITY_PROPERTY = "shebao.location.city";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Takes one fix: the city of the property, or a failure without it, reported later on the main
     * looper as the device client does.
     */
    public void startLocation() {
        final AMapLocation location = new AMapLocation(System.getProperty(CITY_PROPERTY));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
