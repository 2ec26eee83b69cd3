// Stand-in for AMap's AMapLocationClientOption: the stand-in client reports one fix per start, which is what these options ask for.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
