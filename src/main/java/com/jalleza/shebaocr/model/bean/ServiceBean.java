/*
 * Gson-mapped page of questions or news, each item a title and a link.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 常见问题/最新资讯列表实体类
 */

public class ServiceBean implements Serializable {

    /**
     * Null when the key is missing, which callers must tell apart from an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only these two keys are read; any other keys in an item are ignored by Gson.
     */
    public static class ListBean implements Serializable {

        private String title;
        @SerializedName("link_url")
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
