/*
 * Gson-mapped page of articles. Each item has a title, link, time text, view count and image list.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 资讯列表实体类
 */

public class InfoBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String title;
        @SerializedName("link_url")
        private String linkUrl;
        /**
         * The time is kept as the server's text; nothing here parses it into a date.
         */
        @SerializedName("s_time")
        private String sTime;
        /**
         * An int, so a missing value reads as 0 views.
         */
        private int number; //浏览数
        /**
         * May be null when absent or empty when the article has no images, and callers choosing a
         * layout by its size must allow both.
         */
        @SerializedName("img_arr")
        private List<String> imgArr;

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSTime() {
            return sTime;
        }

        public int getNumber() {
            return number;
        }

        public List<String> getImgArr() {
            return imgArr;
        }
    }
}
