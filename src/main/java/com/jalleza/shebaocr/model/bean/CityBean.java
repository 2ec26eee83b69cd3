/*
 * Wraps the two lists of CityItemBean entries that Gson reads from city_list and host_list. Either
 * list is null, not empty, when its key is missing from the JSON.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 城市类
 */

public class CityBean implements Serializable {

    @SerializedName("city_list")
    private List<CityItemBean> cityList;
    @SerializedName("host_list")
    private List<CityItemBean> hostList;

    public List<CityItemBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityItemBean> cityList) {
        this.cityList = cityList;
    }

    public List<CityItemBean> getHostList() {
        return hostList;
    }

    public void setHostList(List<CityItemBean> hostList) {
        this.hostList = hostList;
    }


}
