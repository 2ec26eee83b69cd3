/*
 * Sets or changes the account password. setPassword sends only the new password, while
 * changePassword also sends the phone, the SMS code and a fixed type of 1. On success both show a
 * toast, notify the view through onNextSuccess, and store the server's hash_pwd in the
 * file_user_info preferences. setPassword also records is_pwd as 1 there.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.contract.user.PasswordContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.http.HttpUtil;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter extends BasePresenter<PasswordContract.View> implements PasswordContract.Presenter {

    private DataRepository model;

    @Inject
    public PasswordPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void setPassword(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        subscribe(model.requestOperationWithParams("user/setPwd", params), new HttpObserver<Object>(view, "user/setPwd") {
            @Override
            public void onNext(Object object) {
                ToastUtil.show("设置成功");
                // The flag is written before the view is notified and before parsing, so it is
                // stored even if the later hash parsing fails.
                PrefsUtil.put("file_user_info", "is_pwd", 1);
                view.onNextSuccess();
                try {
                    // If parsing fails, no hash is stored but success has already been shown.
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(object));
                    PrefsUtil.put("file_user_info", "hash_pwd", jsonObject.optString("hash_pwd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void changePassword(String password, String phoneNum, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("tel", phoneNum);
        params.put("sms_code", smsCode);
        params.put("type", 1);
        subscribe(model.requestOperationWithParams("user/changePwd", params), new HttpObserver<Object>(view, "user/changePwd") {
            @Override
            public void onNext(Object object) {
                ToastUtil.show("设置成功");
                view.onNextSuccess();
                try {
                    // On a JSONException, hash_pwd is not rewritten, yet the success toast and
                    // onNextSuccess have already run.
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(object));
                    PrefsUtil.put("file_user_info", "hash_pwd", jsonObject.optString("hash_pwd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
