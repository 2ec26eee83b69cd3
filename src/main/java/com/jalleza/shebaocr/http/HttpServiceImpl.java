/*
 * Turns per-operation ApiClient calls into ApiService requests, each tagged with an "opact" value
 * in the request map. Calls without params start from a fresh one-entry map, and calls that take
 * params add the key to the caller's map. The image upload instead encrypts the params as JSON and
 * sends them with the file as multipart form parts. Every method returns the ApiService Observable
 * unchanged, so subscription, threading and error handling stay with the caller.
 */
package com.jalleza.shebaocr.http;

import com.jalleza.shebaocr.http.api.ApiService;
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
import com.jalleza.shebaocr.util.CipherUtil;
import com.jalleza.shebaocr.util.LogUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds nothing but the ApiService reference, so calls do not affect one another through shared
 * state here.
 */
public class HttpServiceImpl implements ApiClient {
    private ApiService apiService;

    @Inject
    public HttpServiceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    // Encrypts the request params and packs them together with the image into multipart form parts.
    private List<MultipartBody.Part> buildMultipartParts(String opact, File imgFile) {
        // The params contain only the opact key here, so the encrypted payload carries no caller
        // data. The map passes through RequestCodec before it is serialized.
        String json = RequestCodec.toJson(RequestCodec.prepareParams(createOpactParams(opact)));
        String enData = CipherUtil.encrypt(json, "YOUR_CIPHER_KEY");
        // The log line shows the base URL, the opact and the JSON as it was before encryption.
        LogUtil.log("in_http", ApiService.BASE_URL + " : " + opact + " : " + json);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Form parts are added in this order: version, extk, enData, file. The file part is always
        // labelled image/png, whatever the file holds. A null imgFile throws NullPointerException
        // at getName().
        builder
                .addFormDataPart("version", "1_0_0")
                .addFormDataPart("extk", "aqnzdd")
                .addFormDataPart("enData", enData)
                .addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("image/png"), imgFile));
        // Only the parts are returned, because ApiService takes them as a part list rather than as
        // a whole body.
        return builder.build().parts();
    }

    /**
     * Each call builds a new map, so no two requests share a params object.
     */
    private Map<String, Object> createOpactParams(String opact) {
        Map<String, Object> params = new HashMap<>();
        params.put("opact", opact);
        return params;
    }

    /**
     * A null params gets a new map. Otherwise the caller's own map is changed and returned, and
     * any existing "opact" entry is overwritten, e.g. {city=1} with opact "x" becomes {city=1,
     * opact=x}.
     */
    private Map<String, Object> putOpact(String opact, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("opact", opact);
        return params;
    }

    @Override
    public Observable<InsuranceHttpResponse<Object>> requestOperation(String opact) {
        // Sends the same body as requestOperationWithParams would with a null map: only the opact
        // key.
        return apiService.postOperation(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<Object>> requestOperationWithParams(String opact, Map<String, Object> params) {
        return apiService.postOperation(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<IndexBean>> fetchIndex(String opact, Map<String, Object> params) {
        return apiService.fetchIndex(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<ServiceBean>> fetchService(String opact, Map<String, Object> params) {
        return apiService.fetchService(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<InfoBean>> fetchInfo(String opact, Map<String, Object> params) {
        return apiService.fetchInfo(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<UserCenterBean>> fetchUserCenter(String opact) {
        return apiService.fetchUserCenter(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<CityBean>> fetchCity(String opact) {
        return apiService.fetchCity(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<AboutBean>> fetchAbout(String opact) {
        return apiService.fetchAbout(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<AppUpdateBean>> fetchAppUpdate(String opact) {
        return apiService.fetchAppUpdate(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<ConfigBean>> fetchConfig(String opact) {
        return apiService.fetchConfig(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> fetchUserCases(String opact) {
        return apiService.fetchUserCases(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<LoanBaseBean>> fetchLoanBase(String opact) {
        return apiService.fetchLoanBase(createOpactParams(opact));
    }

    @Override
    public Observable<InsuranceHttpResponse<List<NoticeBean>>> fetchNotices(String opact, Map<String, Object> params) {
        return apiService.fetchNotices(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<CityBaseBean>> fetchCityBase(String opact, Map<String, Object> params) {
        return apiService.fetchCityBase(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<PremiumBean>> fetchPremium(String opact, Map<String, Object> params) {
        return apiService.fetchPremium(putOpact(opact, params));
    }

    @Override
    public Observable<InsuranceHttpResponse<ImageBean>> uploadImage(String opact, File imgFile) {
        // The parts are built at call time, before any subscription. Any exception while building
        // them, such as from a null file, is therefore thrown by this method rather than delivered
        // through the Observable.
        return apiService.uploadImageParts(buildMultipartParts(opact, imgFile));
    }
}
