/*
 * Declares the Retrofit interface for the backend. Every call is a POST to the root path, and the
 * methods differ only in how the response data is typed and, for the upload, in being sent as
 * multipart. Because the path never changes, requests are told apart only by the body contents,
 * such as the opact key HttpServiceImpl adds. With Retrofit's RxJava adapter, each request runs
 * only when its Observable is subscribed.
 */
package com.jalleza.shebaocr.http.api;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * HttpServiceImpl reads this constant for its request log.
     */
    String BASE_URL = "https://api.sample-service.example";

    /**
     * The body map is serialized by Retrofit's configured converter. The response data is typed as
     * Object, so callers must cast it or ignore it.
     */
    @POST("/")
    Observable<InsuranceHttpResponse<Object>> postOperation(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<IndexBean>> fetchIndex(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<ServiceBean>> fetchService(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<InfoBean>> fetchInfo(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<UserCenterBean>> fetchUserCenter(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<CityBean>> fetchCity(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<AboutBean>> fetchAbout(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<AppUpdateBean>> fetchAppUpdate(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<ConfigBean>> fetchConfig(@Body Map<String, Object> params);

    /**
     * Here and in fetchUserCases, the data field is expected to be a JSON array and is typed as a
     * List.
     */
    @POST("/")
    Observable<InsuranceHttpResponse<List<NoticeBean>>> fetchNotices(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> fetchUserCases(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<CityBaseBean>> fetchCityBase(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<PremiumBean>> fetchPremium(@Body Map<String, Object> params);

    @POST("/")
    Observable<InsuranceHttpResponse<LoanBaseBean>> fetchLoanBase(@Body Map<String, Object> params);

    @Multipart
    @POST("/")
    Observable<InsuranceHttpResponse<ImageBean>> uploadImageParts(@Part List<MultipartBody.Part> parts);
}
