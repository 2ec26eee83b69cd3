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

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ApiClient {

    /**
     * The payload here is typed as Object, so callers receive whatever Gson's Object adapter
     * builds, such as maps and doubles, rather than a bean.
     */
    Observable<InsuranceHttpResponse<Object>> requestOperation(String action);

    Observable<InsuranceHttpResponse<ImageBean>> uploadImage(String action, File file);

    /**
     * Same untyped Object payload as requestOperation, but the caller also supplies a parameter map.
     */
    Observable<InsuranceHttpResponse<Object>> requestOperationWithParams(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<UserCenterBean>> fetchUserCenter(String action);

    Observable<InsuranceHttpResponse<IndexBean>> fetchIndex(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<CityBean>> fetchCity(String action);

    Observable<InsuranceHttpResponse<ServiceBean>> fetchService(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<AboutBean>> fetchAbout(String action);

    Observable<InsuranceHttpResponse<InfoBean>> fetchInfo(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<AppUpdateBean>> fetchAppUpdate(String action);

    /**
     * The data of this call is a list of NoticeBean rather than a single bean.
     */
    Observable<InsuranceHttpResponse<List<NoticeBean>>> fetchNotices(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<ConfigBean>> fetchConfig(String action);

    Observable<InsuranceHttpResponse<CityBaseBean>> fetchCityBase(String action, Map<String, Object> params);

    /**
     * The list items reuse the nested IndexBean.UserCaseBean type, so they have the same shape as
     * the user cases inside IndexBean.
     */
    Observable<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> fetchUserCases(String action);

    Observable<InsuranceHttpResponse<PremiumBean>> fetchPremium(String action, Map<String, Object> params);

    Observable<InsuranceHttpResponse<LoanBaseBean>> fetchLoanBase(String action);
}
