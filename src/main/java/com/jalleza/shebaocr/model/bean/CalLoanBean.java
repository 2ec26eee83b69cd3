/*
 * Carries loan-limit figures. Gson fills busLoan, fundLoan and gjjRatio from the snake_case keys
 * bus_loan, fund_loan and gjj_ratio, and fills the unannotated fields by their own names. Every
 * amount and ratio is a String, so callers must parse it before doing arithmetic. A missing key
 * leaves its field null, or type at 0.
 */
package com.jalleza.shebaocr.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前类注释: 计算贷款额度实体类
 */

public class CalLoanBean implements Serializable {

    @SerializedName("bus_loan")
    private String busLoan; //社保最高额度
    @SerializedName("fund_loan")
    private String fundLoan; //公积金最高额度
    @SerializedName("gjj_ratio")
    private String gjjRatio; //公积金系数
    private LoanBaseBean.LimitListBean limitBean;
    private int type;
    private String title;
    private String busRatio; //社保系数

    public String getBusRatio() {
        return busRatio;
    }

    public void setBusRatio(String busRatio) {
        this.busRatio = busRatio;
    }

    public String getBusLoan() {
        return busLoan;
    }

    public void setBusLoan(String busLoan) {
        this.busLoan = busLoan;
    }

    public String getFundLoan() {
        return fundLoan;
    }

    public void setFundLoan(String fundLoan) {
        this.fundLoan = fundLoan;
    }

    public LoanBaseBean.LimitListBean getLimitBean() {
        return limitBean;
    }

    public void setLimitBean(LoanBaseBean.LimitListBean limitBean) {
        this.limitBean = limitBean;
    }

    public String getGjjRatio() {
        return gjjRatio;
    }

    public void setGjjRatio(String gjjRatio) {
        this.gjjRatio = gjjRatio;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
