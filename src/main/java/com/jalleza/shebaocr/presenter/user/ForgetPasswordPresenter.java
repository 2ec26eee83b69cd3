/*
 * Backs the forgot-password screen with two server calls, both sent through the base subscribe
 * with an HttpObserver bound to the view. checkPhoneRegistered tells the view to go on only when
 * the user/isRegist call succeeds. loadRegLink fetches the common links and opens the reg_link
 * page. Failures in either call fall to the observer's default error handling.
 */
package com.jalleza.shebaocr.presenter.user;

import com.jalleza.shebaocr.contract.user.RegisterContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.http.HttpUtil;
import com.jalleza.shebaocr.model.DataRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private DataRepository model;

    @Inject
    public ForgetPasswordPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void checkPhoneRegistered(String phoneNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phoneNumber);
        // No onError override exists here, so any error code, including the one
        // RegisterCheckPresenter treats as a go-ahead, gets the default handling.
        subscribe(model.requestOperationWithParams("user/isRegist", params), new HttpObserver<Object>(view, "user/isRegist") {
            @Override
            public void onNext(Object object) {
                // Here success means the number is not registered yet, as RegisterCheckPresenter
                // reads it too; errors use the default handling.
                super.onNext(object);
                view.onPhoneChecked();
            }
        });
    }

    @Override
    public void loadRegLink() {
        subscribe(model.requestOperation("other/comLinks"), new HttpObserver<Object>(view, "other/comLinks") {
            @Override
            public void onNext(Object object) {
                super.onNext(object);

                try {
                    // The response object is turned back into JSON text so fields can be read by
                    // name. optString gives an empty value when reg_link is absent, and that value
                    // is still passed to openWebPage.
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(object));
                    view.openWebPage(jsonObject.optString("reg_link"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
