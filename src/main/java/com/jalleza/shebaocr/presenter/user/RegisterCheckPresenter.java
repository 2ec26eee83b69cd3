/*
 * Checks whether a phone number is already registered before the registration flow. A successful
 * user/isRegist reply makes the view show a not-registered toast. Error code CODE_1002 sends the
 * view on to the SMS registration step, and any other error falls back to HttpObserver's default
 * handling.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.contract.user.RegisterCheckContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.http.ResponseCode;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.model.DataRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegisterCheckPresenter extends BasePresenter<RegisterCheckContract.RegisterCheckView> implements RegisterCheckContract.RegisterCheckPresenter {

    private DataRepository model;

    @Inject
    public RegisterCheckPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void checkPhoneRegistered(String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phoneNumber);
        subscribe(model.requestOperationWithParams("user/isRegist", params), new HttpObserver<Object>(view, "user/isRegist") {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                view.showToast("您还未注册");
            }

            @Override
            public void onError(int errCode, Object errMsg) {
                // Only CODE_1002 is intercepted and treated as a reason to move on rather than as
                // a failure, so no error is shown for it.
                if (errCode == ResponseCode.CODE_1002) {
                    view.navigateToRegSms();
                } else {
                    super.onError(errCode, errMsg);
                }
            }
        });
    }

}
