/*
 * Handles the SMS step of registration and password recovery. sendSms requests a code and starts a
 * 60-second resend countdown, register and checkSmsCode submit the code, and loadNoSmsLink opens
 * the no_sms_link page from the common links. The countdown timer and secondsLeft are state shared
 * across calls, and detachView cancels the timer so no tick reaches a detached view.
 */
package com.jalleza.shebaocr.presenter.user;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.jalleza.shebaocr.contract.user.SmsContract;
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

public class SmsPresenter extends BasePresenter<SmsContract.View> implements SmsContract.Presenter {
    private DataRepository model;
    //60秒倒计时，每秒回调一次
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // secondsLeft is decremented before formatting, so after a reset to 60 the first tick
            // shows 59s; millisUntilFinished is not used for the label.
            view.updateSendView(false, String.format("重新发送(%ds)", --secondsLeft));
        }

        @Override
        public void onFinish() {
            view.updateSendView(true, "重新发送");
        }
    };
    /**
     * It is set to 60 each time a code is sent, and only onTick lowers it.
     */
    private int secondsLeft;

    @Inject
    public SmsPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void sendSms(String phoneNum, String sendKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phoneNum);
        params.put("send_key", sendKey);
        params.put("type", 1);
        subscribe(model.requestOperationWithParams("user/sendSms", params), new HttpObserver<Object>(view, "user/sendSms") {
            @Override
            public void onNext(Object object) {
                //开始倒计时
                ToastUtil.show("获取验证码成功");
                // The count must be reset before start, or a second send would continue from where
                // the previous countdown stopped.
                secondsLeft = 60;
                countDownTimer.start();
            }
        });
    }

    @Override
    public void register(final String phoneNum, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phoneNum);
        params.put("sms_code", smsCode);
        subscribe(model.requestOperationWithParams("user/register", params), new HttpObserver<Object>(view, "user/register") {
            @Override
            public void onNext(Object o) {
                ToastUtil.show("注册成功");
                UserUtil.update(o);
                // Event 25 is posted here, distinct from the event 1 that LoginPresenter posts
                // after a login.
                RxBus.getDefault().post(25);
                view.onCodeVerified();

                try {
                    // If parsing fails, the account is not saved but the
                    // view has already been told the code is verified.
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(o));
                    model.saveAccount(phoneNum, jsonObject.optString("hash_pwd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkSmsCode(String phoneNum, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", phoneNum);
        params.put("sms_code", smsCode);
        // The send_key here is a fixed value, while sendSms takes its key from the caller.
        params.put("send_key", "FORGEET_LOGIN_PASSWD");
        subscribe(model.requestOperationWithParams("user/chkSms", params), new HttpObserver<Object>(view, "user/chkSms") {
            @Override
            public void onNext(Object object) {
                // Success only reports verification to the view; nothing is stored and no user
                // data changes.
                view.onCodeVerified();
            }
        });
    }

    @Override
    public void loadNoSmsLink() {
        subscribe(model.requestOperation("other/comLinks"), new HttpObserver<Object>(view, "other/comLinks") {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                try {
                    JSONObject jsonObject = new JSONObject(HttpUtil.toJson(object));
                    view.openWebPage(jsonObject.optString("no_sms_link"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Cancelling stops further onTick and onFinish calls, both of which touch the view.
        super.detachView();
        countDownTimer.cancel();
    }
}
