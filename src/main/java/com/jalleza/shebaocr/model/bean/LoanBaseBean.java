/*
 * Gson-mapped inputs of the loan calculator: loan terms in months, business-loan rate choices and
 * the housing fund's yearly rate. Each list carries a check flag per item.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 贷款计算基础数据实体类
 */

public class LoanBaseBean implements Serializable {

    @SerializedName("limit_list")
    private List<LimitListBean> limitList;
    @SerializedName("business_ratio_list")
    private List<BusinessRatioListBean> businessRatioList;
    /**
     * A percentage kept as text, so a rate such as "3.25" must be parsed and divided by 100 before
     * any payment math.
     */
    @SerializedName("gjj_ratio")
    private String gjjRatio; //公积金贷款年利率(%)

    public List<LimitListBean> getLimitList() {
        return limitList;
    }

    public List<BusinessRatioListBean> getBusinessRatioList() {
        return businessRatioList;
    }

    public String getGjjRatio() {
        return gjjRatio;
    }

    /**
     * 贷款期限; check: 1 选中, 2 未选中
     */
    public static class LimitListBean implements Serializable {

        private String title;
        private int month;
        /**
         * Besides 1 and 2, a missing key leaves 0, which is neither state.
         */
        private int check;

        public String getTitle() {
            return title;
        }

        public int getMonth() {
            return month;
        }

        public int getCheck() {
            return check;
        }

        /**
         * Only this item changes; unselecting the other terms is up to the caller.
         */
        public void setCheck(int check) {
            this.check = check;
        }
    }

    /**
     * 商业贷款利率(%); check: 1 选中, 2 未选中
     */
    public static class BusinessRatioListBean implements Serializable {

        private String title;
        /**
         * Also a percentage kept as text, like gjjRatio.
         */
        private String ratio;
        private int check;

        public String getTitle() {
            return title;
        }

        public String getRatio() {
            return ratio;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
