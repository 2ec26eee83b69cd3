/*
 * Client contract for the insurance backend. Every call takes an action name, and some also take a
 * parameter map or a file. Each returns an io.reactivex.i of InsuranceHttpResponse whose data is
 * typed as the named bean.
 */
package com.jalleza.shebaocr.http;

import com.jalleza.shebaocr.http.response.InsuranceHttpResponse;
import com.jalleza.shebaocr.model.bean.AboutBean;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.model.bean.CityBaseBean;
import com.jalleza.shebaocr.model.bean.CityBean;
import com.jalleza.shebaocr.model.bean.ConfigBean;
import com.jalleza.shebaocr.model.bean.ImageBean;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.model.bean.InfoBean;
import com.jalleza.shebaocr.model.bean.LoanBaseBean;
import com.jalleza.shebaocr.model.bean.NoticeBean;
import com.jalleza.shebaocr.model.bean.PremiumBean;
import com.jalleza.shebaocr.model.bean.ServiceBean;
import com.jalleza.shebaocr.model.bean.UserCenterBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ApiClient {

    /**
     * The payload here is typed as Object, so callers receive whatever Gson's Object adapter
     * builds, such as maps and doubles, rather than a bean.
     */
    io.reactivex.i<InsuranceHttpResponse<Object>> postSimple(String action);

    io.reactivex.i<InsuranceHttpResponse<ImageBean>> uploadImage(String action, File file);

    /**
     * Same untyped Object payload as postSimple, but the caller also supplies a parameter map.
     */
    io.reactivex.i<InsuranceHttpResponse<Object>> postWithParams(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<UserCenterBean>> getUserCenter(String action);

    io.reactivex.i<InsuranceHttpResponse<IndexBean>> getIndex(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<CityBean>> getCity(String action);

    io.reactivex.i<InsuranceHttpResponse<ServiceBean>> getService(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<AboutBean>> getAbout(String action);

    io.reactivex.i<InsuranceHttpResponse<InfoBean>> getInfo(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<AppUpdateBean>> getAppUpdate(String action);

    /**
     * The data of this call is a list of NoticeBean rather than a single bean.
     */
    io.reactivex.i<InsuranceHttpResponse<List<NoticeBean>>> getNotices(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<ConfigBean>> getConfig(String action);

    io.reactivex.i<InsuranceHttpResponse<CityBaseBean>> getCityBase(String action, Map<String, Object> params);

    /**
     * The list items reuse the nested IndexBean.UserCaseBean type, so they have the same shape as
     * the user cases inside IndexBean.
     */
    io.reactivex.i<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> getUserCases(String action);

    io.reactivex.i<InsuranceHttpResponse<PremiumBean>> getPremium(String action, Map<String, Object> params);

    io.reactivex.i<InsuranceHttpResponse<LoanBaseBean>> getLoanBase(String action);
}
