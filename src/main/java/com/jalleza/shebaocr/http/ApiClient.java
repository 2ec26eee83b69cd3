/*
 * Client contract for the insurance backend. Every call takes an action name, and some also take a
 * parameter map or a file. Each returns an io.reactivex.Observable of InsuranceHttpResponse whose data is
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
    io.reactivex.Observable<InsuranceHttpResponse<Object>> requestOperation(String action);

    io.reactivex.Observable<InsuranceHttpResponse<ImageBean>> uploadImage(String action, File file);

    /**
     * Same untyped Object payload as requestOperation, but the caller also supplies a parameter map.
     */
    io.reactivex.Observable<InsuranceHttpResponse<Object>> requestOperationWithParams(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<UserCenterBean>> fetchUserCenter(String action);

    io.reactivex.Observable<InsuranceHttpResponse<IndexBean>> fetchIndex(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<CityBean>> fetchCity(String action);

    io.reactivex.Observable<InsuranceHttpResponse<ServiceBean>> fetchService(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<AboutBean>> fetchAbout(String action);

    io.reactivex.Observable<InsuranceHttpResponse<InfoBean>> fetchInfo(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<AppUpdateBean>> fetchAppUpdate(String action);

    /**
     * The data of this call is a list of NoticeBean rather than a single bean.
     */
    io.reactivex.Observable<InsuranceHttpResponse<List<NoticeBean>>> fetchNotices(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<ConfigBean>> fetchConfig(String action);

    io.reactivex.Observable<InsuranceHttpResponse<CityBaseBean>> fetchCityBase(String action, Map<String, Object> params);

    /**
     * The list items reuse the nested IndexBean.UserCaseBean type, so they have the same shape as
     * the user cases inside IndexBean.
     */
    io.reactivex.Observable<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> fetchUserCases(String action);

    io.reactivex.Observable<InsuranceHttpResponse<PremiumBean>> fetchPremium(String action, Map<String, Object> params);

    io.reactivex.Observable<InsuranceHttpResponse<LoanBaseBean>> fetchLoanBase(String action);
}
