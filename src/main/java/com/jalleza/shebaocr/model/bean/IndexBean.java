/*
 * Gson-mapped home page of a city: the service hotline and hours, plus four lists of banners,
 * insurance types, self-service entries and customer cases. Each list is null when its key is
 * missing. Every nested type is Serializable, so the whole page can be Java-serialized.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 首页数据实体类
 */

public class IndexBean implements Serializable {

    /**
     * Kept as a string exactly as sent; nothing here checks its format.
     */
    @SerializedName("service_tel")
    private String serviceTel;
    @SerializedName("service_time")
    private String serviceTime;
    private List<BannerBean> banner;
    private List<PurposeBean> purpose;
    /**
     * The element type is the nested IndexBean.ServiceBean, not the top-level
     * model.bean.ServiceBean; an import of the wrong one would not match.
     */
    private List<ServiceBean> service;
    @SerializedName("user_case")
    private List<UserCaseBean> userCase;

    public String getServiceTel() {
        return serviceTel;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<PurposeBean> getPurpose() {
        return purpose;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<UserCaseBean> getUserCase() {
        return userCase;
    }

    /**
     * 轮播图
     */
    public static class BannerBean implements Serializable {

        /**
         * Same JSON key as PurposeBean and ServiceBean, though the Java field names differ in case
         * here.
         */
        @SerializedName("imgurl_text")
        private String imgUrlText;
        /**
         * An int, so a missing key gives 0 rather than null. Callers choosing by type should treat
         * 0 as unknown.
         */
        private int type;
        @SerializedName("aim_url")
        private String aimUrl;

        public String getImgUrlText() {
            return imgUrlText;
        }

        public int getType() {
            return type;
        }

        public String getAimUrl() {
            return aimUrl;
        }
    }

    /**
     * 险种
     */
    public static class PurposeBean implements Serializable {

        @SerializedName("imgurl_text")
        private String imgurlText;
        private String title;
        @SerializedName("link_url")
        private String linkUrl;

        public String getImgurlText() {
            return imgurlText;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * 自助服务
     */
    public static class ServiceBean implements Serializable {

        @SerializedName("imgurl_text")
        private String imgurlText;
        private String title;
        /**
         * As in the banner, 0 when the key is absent.
         */
        private int type;
        @SerializedName("aim_url")
        private String aimUrl;

        public String getImgurlText() {
            return imgurlText;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getAimUrl() {
            return aimUrl;
        }
    }

    /**
     * 用户案例
     */
    public static class UserCaseBean implements Serializable {

        /**
         * This list is what UserCaseContract passes to its view, so key changes here affect both
         * screens.
         */
        @SerializedName("user_name")
        private String userName;
        private String occupation;
        private String desc;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("back_img")
        private String backImg;

        public String getUserName() {
            return userName;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getDesc() {
            return desc;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBackImg() {
            return backImg;
        }
    }
}
