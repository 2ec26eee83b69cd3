/*
 * Describes one city, filled by Gson from snake_case keys or built through the three-argument
 * constructor. It orders cities by their oneLetter key, so a sorted list follows that key.
 */
package com.jalleza.shebaocr.model.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityItemBean implements Serializable, Comparable<CityItemBean> {

    @SerializedName("city_id")
    private int cityId;
    @SerializedName("city_cn")
    private String cityCn;
    @SerializedName("city_name")
    private String cityName;
    private String pinyin;
    @SerializedName("one_letter")
    private String oneLetter;
    @SerializedName("all_letter")
    private String allLetter;
    @SerializedName("is_hot")
    private int isHot;
    private boolean isSelected;

    /**
     * For the city lists' header rows: oneLetter is their key on the letter bar ("0" locate, "1"
     * hot).
     */
    public CityItemBean(int cityId, String cityName, String oneLetter) {
        // Only these three fields are set; cityCn, pinyin and allLetter stay null, and isHot stays
        // 0.
        this.cityId = cityId;
        this.cityName = cityName;
        this.oneLetter = oneLetter;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityCn() {
        return cityCn;
    }

    public void setCityCn(String cityCn) {
        this.cityCn = cityCn;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getOneLetter() {
        return oneLetter;
    }

    public void setOneLetter(String oneLetter) {
        this.oneLetter = oneLetter;
    }

    public String getAllLetter() {
        return allLetter;
    }

    public void setAllLetter(String allLetter) {
        this.allLetter = allLetter;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // isSelected is left out of this text.
        return "CityItemBean{" +
                "cityId=" + cityId +
                ", cityCn='" + cityCn + '\'' +
                ", cityName='" + cityName + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", oneLetter='" + oneLetter + '\'' +
                ", allLetter='" + allLetter + '\'' +
                ", isHot=" + isHot +
                '}';
    }


    @Override
    public int compareTo(@NonNull CityItemBean bean) {

        // Plain String.compareTo on oneLetter, so order follows UTF-16 code values: "0" (48) and
        // "1" (49) sort before "A" (65), and lowercase letters sort after all uppercase ones.
        // Equal letters give 0, so a stable sort such as Collections.sort keeps their incoming
        // order. A null oneLetter on either side throws NullPointerException.
        return this.getOneLetter().compareTo(bean.getOneLetter());
    }
}
