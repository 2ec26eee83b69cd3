/*
 * Models a city's social-insurance and housing-fund payment result as parsed by Gson. The
 * top-level fields give the city names, the two base values and three totals. sbList holds one
 * SbListBean per insurance item, and gjjData reuses the same SbListBean shape for the fund line.
 * All money values are Strings kept as received. Nothing here sums or checks them, so totalMoney
 * need not equal the other totals.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 当前类注释: 社保公积金应交缴金额实体类
 */

public class PremiumBean implements Serializable {

    @SerializedName("gjj_total_money")
    private String gjjTotalMoney;
    @SerializedName("sb_total_money")
    private String sbTotalMoney;
    @SerializedName("gjj_data")
    private SbListBean gjjData;
    @SerializedName("sb_base")
    private String sbBase;
    @SerializedName("fund_base")
    private String fundBase;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("city_sub_name")
    private String citySubName;
    @SerializedName("sb_list")
    private List<SbListBean> sbList;

    /**
     * The key total_money is also used inside SbListBean. Gson resolves each by the object it is
     * parsing, so the two never collide.
     */
    @SerializedName("total_money")
    private String totalMoney;

    public String getSbTotalMoney() {
        return sbTotalMoney;
    }

    public void setSbTotalMoney(String sbTotalMoney) {
        this.sbTotalMoney = sbTotalMoney;
    }

    public String getGjjTotalMoney() {
        return gjjTotalMoney;
    }

    public void setGjjTotalMoney(String gjjTotalMoney) {
        this.gjjTotalMoney = gjjTotalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public SbListBean getGjjData() {
        return gjjData;
    }

    public void setGjjData(SbListBean gjjData) {
        this.gjjData = gjjData;
    }

    public List<SbListBean> getSbList() {
        return sbList;
    }

    public void setSbList(List<SbListBean> sbList) {
        this.sbList = sbList;
    }

    public String getSbBase() {
        return sbBase;
    }

    public void setSbBase(String sbBase) {
        this.sbBase = sbBase;
    }

    public String getFundBase() {
        return fundBase;
    }

    public void setFundBase(String fundBase) {
        this.fundBase = fundBase;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCitySubName() {
        return citySubName;
    }

    public void setCitySubName(String citySubName) {
        this.citySubName = citySubName;
    }

    /**
     * Being static, it needs no enclosing PremiumBean instance. That lets Gson build it on its
     * own, both as gjjData and as each sbList item.
     */
    public static class SbListBean implements Serializable {

        @SerializedName("shebao_name")
        private String shebaoName;
        /**
         * personal and company bind to the keys personal and company and are separate from the
         * *_charge fields below. Which pair the JSON fills decides which getters return data.
         */
        private String personal;
        private String company;
        @SerializedName("total_money")
        private String totalMoney;


        @SerializedName("company_charge")
        private String companyCharge;
        @SerializedName("personal_charge")
        private String personalCharge;
        @SerializedName("shebao_charge")
        private String shebaoCharge;

        /**
         * Declaring the second constructor removes Java's implicit no-arg one. This empty
         * constructor keeps a no-arg path for Gson to instantiate the class.
         */
        public SbListBean() {
        }

        /**
         * Arguments go in the order name, personal charge, company charge, then total charge.
         * personal, company and totalMoney stay null on objects built this way.
         */
        public SbListBean(String shebaoName, String personalCharge, String companyCharge, String shebaoCharge) {
            this.shebaoName = shebaoName;
            this.shebaoCharge = shebaoCharge;
            this.personalCharge = personalCharge;
            this.companyCharge = companyCharge;
        }

        public String getShebaoName() {
            return shebaoName;
        }

        public void setShebaoName(String shebaoName) {
            this.shebaoName = shebaoName;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }


        public String getShebaoCharge() {
            return shebaoCharge;
        }

        public void setShebaoCharge(String shebaoCharge) {
            this.shebaoCharge = shebaoCharge;
        }

        public String getPersonalCharge() {
            return personalCharge;
        }

        public void setPersonalCharge(String personalCharge) {
            this.personalCharge = personalCharge;
        }

        public String getCompanyCharge() {
            return companyCharge;
        }

        public void setCompanyCharge(String companyCharge) {
            this.companyCharge = companyCharge;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
