/*
 * Gson-mapped base figures of one city: its name, social-insurance categories with min/max bases,
 * the housing fund's min/max, and titled links. Every nested type is Serializable too, so the
 * whole tree can go through Java serialization. Any key absent from the JSON leaves its field
 * null, or false for isSelected.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 城市社保公积金基数实体类
 */

public class CityBaseBean implements Serializable {

    /**
     * SerializedName maps the snake_case keys; fields without it, such as min, max, title and
     * link, use the field name as the key.
     */
    @SerializedName("city_info")
    private CityInfoBean cityInfo;
    @SerializedName("sb_list")
    private List<SbListBean> sbList;
    @SerializedName("gjj_data")
    private GjjDataBean gjjData;
    @SerializedName("link_info")
    private List<LinkInfoBean> linkInfo;

    public CityInfoBean getCityInfo() {
        return cityInfo;
    }

    public List<SbListBean> getSbList() {
        return sbList;
    }

    public GjjDataBean getGjjData() {
        return gjjData;
    }

    public List<LinkInfoBean> getLinkInfo() {
        return linkInfo;
    }

    public static class CityInfoBean implements Serializable {

        @SerializedName("city_cn")
        private String cityCn;

        public String getCityCn() {
            return cityCn;
        }
    }

    /**
     * 社保类别 (户籍/参保类型), 各有基数范围
     */
    public static class SbListBean implements Serializable {

        @SerializedName("city_sub_code")
        private String citySubCode;
        @SerializedName("city_sub_name")
        private String citySubName;
        /**
         * Bounds stay strings as sent, so any comparison with a user's amount needs parsing by the
         * caller.
         */
        private String min;
        private String max;
        /**
         * isSelected has no annotation and is set on the client only.
         */
        private boolean isSelected;

        public String getCitySubCode() {
            return citySubCode;
        }

        public String getCitySubName() {
            return citySubName;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Each item holds its own flag; nothing here clears the others, so keeping a single choice
         * is up to the caller.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * 公积金基数范围
     */
    public static class GjjDataBean implements Serializable {

        /**
         * Same string bounds as the insurance categories, but one range for the whole city rather
         * than one per category.
         */
        private String min;
        private String max;

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }

    public static class LinkInfoBean implements Serializable {

        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
