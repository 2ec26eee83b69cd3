/*
 * Drives the change-password screen in two steps: request an SMS code, then submit the new
 * password with that code. A successful sendSms starts a 60-second timer that keeps the send
 * button disabled and shows the seconds left. A successful changePassword updates stored user
 * preferences and notifies other listeners through RxBus. detachView stops the timer so it cannot
 * reach a detached view.
 */
package com.jalleza.shebaocr.presenter.profile;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.contract.profile.ChangePasswordContract;
import com.jalleza.shebaocr.http.HttpUtil;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.ChangePasswordView> implements ChangePasswordContract.ChangePasswordPresenter {
    private DataRepository model;

    /**
     * Seconds shown on the resend button. It is reset to 60 on each successful send, and each
     * timer tick decrements it.
     */
    private int countdown;
    /**
     * Runs for 60 000 ms with 1 000 ms ticks. The same timer object is reused for every send.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("DefaultLocale")
        public void onTick(long millisUntilFinished) {
            // The pre-decrement means that, after countdown is reset to 60, the first tick
            // displays "(59s)", the next "(58s)", and so on.
            view.setSendButton(false, String.format("重新发送(%ds)", --countdown));
        }

        @Override
        public void onFinish() {
            // When the timer finishes, the button is re-enabled with the plain resend label and no
            // seconds.
            view.setSendButton(true, "重新发送");
        }
    };

    @Inject
    public ChangePasswordPresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void sendSms(String tel, String sendKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        params.put("send_key", sendKey);
        params.put("type", 1);
        subscribe(model.requestOperationWithParams("user/sendSms", params), new HttpObserver<Object>(view, "user/sendSms") {
            @Override
            public void onNext(Object o) {
                ToastUtil.show("获取验证码成功");
                // The reset must come before start() so a second send counts down from the full 60
                // again.
                countdown = 60;
                countDownTimer.start();
            }
        });
    }

    @Override
    public void changePassword(String pwd, String tel, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", pwd);
        params.put("tel", tel);
        params.put("sms_code", smsCode);
        params.put("type", 2);
        subscribe(model.requestOperationWithParams("user/changePwd", params), new HttpObserver<Object>(view, "user/changePwd") {
            @Override
            public void onNext(Object o) {
                ToastUtil.show("操作成功");
                // This preference is written before the view is told, so a reader reacting to the
                // change sees is_pwd already set to 1.
                PrefsUtil.put("file_user_info", "is_pwd", 1);
                RxBus.getDefault().post(26);
                view.onPasswordChanged();

                try {
                    // Converts the response to JSON to read hash_pwd. optString yields an empty
                    // string when the key is missing. A JSONException is only printed, and it
                    // arrives after the view has already been told of success.
                    PrefsUtil.put("file_user_info", "hash_pwd", new JSONObject(HttpUtil.toJson(o)).optString("hash_pwd"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling after super.detachView stops any pending ticks from calling setSendButton on
        // a view that is no longer attached.
        countDownTimer.cancel();
    }
}
