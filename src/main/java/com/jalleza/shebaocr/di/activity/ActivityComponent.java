/*
 * Declares the per-screen dependency graph: one injection entry point per activity, plus access to
 * the scoped Activity. It is built on top of AppComponent, so it can reach only what AppComponent
 * exposes through its getter methods, such as the data repository that every presenter here is
 * created with. DaggerActivityComponent implements it, and each inject call fills the
 * BaseActivity-level members of that screen from a presenter provider.
 */
package com.jalleza.shebaocr.di.activity;

import android.app.Activity;

import com.jalleza.shebaocr.di.module.ActivityModule;
import com.jalleza.shebaocr.di.scope.ActivityScope;
import com.jalleza.shebaocr.ui.MainActivity;
import com.jalleza.shebaocr.ui.SplashActivity;
import com.jalleza.shebaocr.ui.WebViewActivity;
import com.jalleza.shebaocr.ui.home.CalInsuranceActivity;
import com.jalleza.shebaocr.ui.home.CalLenderActivity;
import com.jalleza.shebaocr.ui.home.CalLoanActivity;
import com.jalleza.shebaocr.ui.home.CalResultActivity;
import com.jalleza.shebaocr.ui.home.CityActivity;
import com.jalleza.shebaocr.ui.home.UserCaseActivity;
import com.jalleza.shebaocr.ui.login.ForgetPwdActivity;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegNickNameActivity;
import com.jalleza.shebaocr.ui.login.RegPwdActivity;
import com.jalleza.shebaocr.ui.login.RegSmsActivity;
import com.jalleza.shebaocr.ui.login.RegisterActivity;
import com.jalleza.shebaocr.ui.mine.AboutUsActivity;
import com.jalleza.shebaocr.ui.mine.EditPwdActivity;
import com.jalleza.shebaocr.ui.mine.MessageActivity;
import com.jalleza.shebaocr.ui.mine.SafetyActivity;
import com.jalleza.shebaocr.ui.service.FeedbackActivity;

import dagger.Component;

/**
 * ActivityScope bindings, such as the Activity from ActivityModule, are cached per component
 * instance rather than for the whole application.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();

    void inject(SplashActivity splashActivity);
    void inject(MainActivity mainActivity);
    void inject(LoginActivity loginActivity);
    void inject(MessageActivity messageActivity);
    void inject(EditPwdActivity editPwdActivity);
    void inject(SafetyActivity safetyActivity);
    void inject(WebViewActivity webViewActivity);
    void inject(RegisterActivity registerActivity);
    void inject(RegSmsActivity regSmsActivity);
    void inject(RegPwdActivity regPwdActivity);
    void inject(RegNickNameActivity regNickNameActivity);
    void inject(ForgetPwdActivity forgetPwdActivity);
    void inject(CityActivity activity);
    void inject(UserCaseActivity userCaseActivity);
    void inject(AboutUsActivity aboutUsActivity);
    void inject(FeedbackActivity feedbackActivity);

    /**
     * Of these, only CalInsuranceActivity uses CalculatorPresenter and only CalLoanActivity uses
     * LoanPresenter; the other two share MainPresenter's injector with SafetyActivity.
     */
    void inject(CalInsuranceActivity calInsuranceActivity);
    void inject(CalResultActivity calResultActivity);
    void inject(CalLoanActivity calLoanActivity);
    void inject(CalLenderActivity calLenderActivity);

}
