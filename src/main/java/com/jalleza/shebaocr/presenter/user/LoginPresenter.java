/*
 * Signs a user in by posting phone and password to user/loginIn. On success it shows a toast,
 * stores the returned user data through UserUtil, and posts event 1 on the shared RxBus. It then
 * closes the view and finally saves the phone together with the server's hash_pwd through the
 * repository.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.contract.user.LoginContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.http.HttpUtil;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.util.ToastUtil;
import com.jalleza.shebaocr.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    private DataRepository model;

    @Inject
    public LoginPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void login(final String phone, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("password", password);
        subscribe(model.requestOperationWithParams("user/loginIn", params), new HttpObserver<Object>(view, "user/loginIn") {
            @Override
            public void onNext(Object o) {
                ToastUtil.show("登录成功");
                UserUtil.update(o);
                RxBus.getDefault().post(1);
                view.close();

                // Parsing comes after the view is closed, so a JSONException only skips saving the
                // account; the login still counts as done.
                try {
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(o));
                    model.saveAccount(phone, jsonObject.optString("hash_pwd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
