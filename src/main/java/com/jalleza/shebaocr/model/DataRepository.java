/*
 * Gives the rest of the app one object covering network calls, Realm storage and preferences. It
 * implements all three interfaces and forwards each method to the matching collaborator passed to
 * the constructor. It keeps no cache and adds no logic: every result comes straight from the
 * delegate, and every argument goes through unchanged, including a null params map. Network and
 * storage calls are independent, so the repository imposes no call order, and any combining of a
 * fetch with a save happens in the caller.
 */
package com.jalleza.shebaocr.model;

import android.support.annotation.NonNull;

import com.jalleza.shebaocr.http.ApiClient;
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
import com.jalleza.shebaocr.model.bean.UserIndexBean;
import com.jalleza.shebaocr.model.db.RealmDataSource;
import com.jalleza.shebaocr.prefs.PreferencesHelper;

import io.reactivex.Observable;
import io.realm.Sort;
import io.realm.RealmObject;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DataRepository implements ApiClient, RealmDataSource, PreferencesHelper {
    private ApiClient httpService;
    private RealmDataSource dbService;
    private PreferencesHelper prefs;

    /**
     * None of the three collaborators is checked for null. A null one fails with
     * NullPointerException only the first time a method that forwards to it is called.
     */
    public DataRepository(ApiClient httpService, RealmDataSource dbService, PreferencesHelper prefs) {
        this.httpService = httpService;
        this.dbService = dbService;
        this.prefs = prefs;
    }

    /**
     * Preference getters and setters pass straight to prefs. The repository keeps no copy, so a
     * read right after a write returns whatever prefs now holds.
     */
    @Override
    public String getImei() {
        return prefs.getImei();
    }

    @Override
    public void setImei(String imei) {
        prefs.setImei(imei);
    }

    @Override
    public String getHashPwd() {
        return prefs.getHashPwd();
    }

    /**
     * User info and account details are written only through prefs. saveAccount hands the account
     * and hashPwd to prefs together in a single call.
     */
    @Override
    public void saveUserInfo(UserIndexBean userIndex) {
        prefs.saveUserInfo(userIndex);
    }

    @Override
    public void saveAccount(String account, String hashPwd) {
        prefs.saveAccount(account, hashPwd);
    }

    /**
     * From here on, each ApiClient method forwards opact and params as given. The params map may
     * therefore be changed by the delegate, as HttpServiceImpl does when it adds the opact key.
     */
    @Override
    public Observable<InsuranceHttpResponse<Object>> requestOperation(String opact) {
        return httpService.requestOperation(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<Object>> requestOperationWithParams(String opact, Map<String, Object> params) {
        return httpService.requestOperationWithParams(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<IndexBean>> fetchIndex(String opact, Map<String, Object> params) {
        return httpService.fetchIndex(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<ServiceBean>> fetchService(String opact, Map<String, Object> params) {
        return httpService.fetchService(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<InfoBean>> fetchInfo(String opact, Map<String, Object> params) {
        return httpService.fetchInfo(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<List<NoticeBean>>> fetchNotices(String opact, Map<String, Object> params) {
        return httpService.fetchNotices(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<UserCenterBean>> fetchUserCenter(String opact) {
        return httpService.fetchUserCenter(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<CityBean>> fetchCity(String opact) {
        return httpService.fetchCity(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<AboutBean>> fetchAbout(String opact) {
        return httpService.fetchAbout(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<AppUpdateBean>> fetchAppUpdate(String opact) {
        return httpService.fetchAppUpdate(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<ConfigBean>> fetchConfig(String opact) {
        return httpService.fetchConfig(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<List<IndexBean.UserCaseBean>>> fetchUserCases(String opact) {
        return httpService.fetchUserCases(opact);
    }

    @Override
    public Observable<InsuranceHttpResponse<CityBaseBean>> fetchCityBase(String opact, Map<String, Object> params) {
        return httpService.fetchCityBase(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<PremiumBean>> fetchPremium(String opact, Map<String, Object> params) {
        return httpService.fetchPremium(opact, params);
    }

    @Override
    public Observable<InsuranceHttpResponse<LoanBaseBean>> fetchLoanBase(String opact) {
        return httpService.fetchLoanBase(opact);
    }

    /**
     * The file goes through unchanged, so any check on its existence or type is left to the
     * delegate.
     */
    @Override
    public Observable<InsuranceHttpResponse<ImageBean>> uploadImage(String opact, File file) {
        return httpService.uploadImage(opact, file);
    }

    @Override
    public List<? extends RealmObject> findAllSorted(@NonNull Class<? extends RealmObject> c, String sortFieldName, Sort sort) {
        return dbService.findAllSorted(c, sortFieldName, sort);
    }

    @Override
    public List<? extends RealmObject> findAllFilteredSorted(@NonNull Class<? extends RealmObject> c, @NonNull String fieldName,
                                                    @NonNull String value, Sort sort) {
        return dbService.findAllFilteredSorted(c, fieldName, value, sort);
    }

    /**
     * Deletes pass the class, field name and value through. Whether they run in a transaction is
     * decided by dbService.
     */
    @Override
    public void deleteAll(Class<? extends RealmObject> clazz) {
        dbService.deleteAll(clazz);
    }

    @Override
    public void deleteByField(Class<? extends RealmObject> clazz, String fieldName, Object value) {
        dbService.deleteByField(clazz, fieldName, value);
    }

    /**
     * The object goes to dbService unchanged, with no copy or validation here.
     */
    @Override
    public void insert(RealmObject object) {
        dbService.insert(object);
    }

    /**
     * Returns dbService's result as is, with no fallback when nothing matches.
     */
    @Override
    public RealmObject findFirst(Class<? extends RealmObject> c, @NonNull String fieldName, @NonNull String value) {
        return dbService.findFirst(c, fieldName, value);
    }

}
