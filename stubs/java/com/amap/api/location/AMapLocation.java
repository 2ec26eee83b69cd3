// Stand-in for AMap's AMapLocation: the city found, or the error code and message of a failed fix.
package com.amap.api.location;

import android.text.TextUtils;

public class AMapLocation {
    /** Error code of a fix with no location source. */
    private static final int ERROR_NO_SOURCE = 13;

    private final String city;

    AMapLocation(String city) {
        this.city = city;
    }

    /** 0 when the fix succeeded. */
    public int getErrorCode() {
        return TextUtils.isEmpty(city) ? ERROR_NO_SOURCE : 0;
    }

    public String getErrorInfo() {
        return getErrorCode() == 0 ? "success" : "定位失败，没有可用的定位来源";
    }

    public String getLocationDetail() {
        return getErrorCode() == 0 ? "" : "no city is set in the system property " + AMapLocationClient.CITY_PROPERTY;
    }

    public String getCity() {
        return city;
    }
}
