/*
 * Implements ActivityComponent by wiring a presenter provider into a BaseActivity members injector
 * for each screen, then narrowing that injector to the concrete activity type. Construction goes
 * through Builder, which requires both an ActivityModule and an AppComponent. The constructor then
 * runs initialize and initialize2 to create every provider and injector up front. The data
 * repository is pulled from the AppComponent on each request through an anonymous Factory, and
 * every presenter factory receives that same provider. The inject methods only forward to the
 * prepared injectors, and activity() returns the Activity cached by DoubleCheck.
 */
package com.jalleza.shebaocr.di.activity;

import android.app.Activity;

import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.base.BaseActivityMembersInjector;
import com.jalleza.shebaocr.di.module.ActivityModule;
import com.jalleza.shebaocr.di.module.ActivityProvideFactory;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.presenter.MainPresenter;
import com.jalleza.shebaocr.presenter.MainPresenterFactory;
import com.jalleza.shebaocr.presenter.calculator.CalculatorPresenter;
import com.jalleza.shebaocr.presenter.calculator.CalculatorPresenterFactory;
import com.jalleza.shebaocr.presenter.home.CityPresenter;
import com.jalleza.shebaocr.presenter.home.CityPresenterFactory;
import com.jalleza.shebaocr.presenter.loan.LoanPresenter;
import com.jalleza.shebaocr.presenter.loan.LoanPresenterFactory;
import com.jalleza.shebaocr.presenter.home.UserCasePresenter;
import com.jalleza.shebaocr.presenter.home.UserCasePresenterFactory;
import com.jalleza.shebaocr.presenter.home.HomePresenter;
import com.jalleza.shebaocr.presenter.home.HomePresenterFactory;
import com.jalleza.shebaocr.presenter.home.EventPresenter;
import com.jalleza.shebaocr.presenter.home.EventPresenterFactory;
import com.jalleza.shebaocr.presenter.profile.AboutPresenter;
import com.jalleza.shebaocr.presenter.profile.AboutPresenterFactory;
import com.jalleza.shebaocr.presenter.profile.ChangePasswordPresenter;
import com.jalleza.shebaocr.presenter.profile.ChangePasswordPresenterFactory;
import com.jalleza.shebaocr.presenter.profile.NoticePresenter;
import com.jalleza.shebaocr.presenter.profile.NoticePresenterFactory;
import com.jalleza.shebaocr.presenter.FeedbackPresenter;
import com.jalleza.shebaocr.presenter.FeedbackPresenterFactory;
import com.jalleza.shebaocr.presenter.user.RegisterCheckPresenter;
import com.jalleza.shebaocr.presenter.user.RegisterCheckPresenterFactory;
import com.jalleza.shebaocr.presenter.user.LoginPresenter;
import com.jalleza.shebaocr.presenter.user.LoginPresenterFactory;
import com.jalleza.shebaocr.presenter.user.PasswordPresenter;
import com.jalleza.shebaocr.presenter.user.PasswordPresenterFactory;
import com.jalleza.shebaocr.presenter.user.ProfilePresenter;
import com.jalleza.shebaocr.presenter.user.ProfilePresenterFactory;
import com.jalleza.shebaocr.presenter.user.ForgetPasswordPresenter;
import com.jalleza.shebaocr.presenter.user.ForgetPasswordPresenterFactory;
import com.jalleza.shebaocr.presenter.user.SmsPresenter;
import com.jalleza.shebaocr.presenter.user.SmsPresenterFactory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Backs activity() only; it is not passed to any presenter factory here.
     */
    private Provider<Activity> activityProvider;
    /**
     * Shared by all presenter factories; see the anonymous Factory in initialize.
     */
    private Provider<DataRepository> dataManagerProvider;
    /**
     * Provides the LoginPresenter from the presenter.home package, not the presenter.user one, and
     * SplashActivity is injected from it.
     */
    private Provider<com.jalleza.shebaocr.presenter.home.LoginPresenter> splashPresenterProvider;
    /**
     * Each screen uses three fields like these: a presenter provider, a BaseActivity injector
     * typed by that presenter, and an activity-typed injector that delegates to it.
     */
    private MembersInjector<BaseActivity<com.jalleza.shebaocr.presenter.home.LoginPresenter>> splashPresenterBaseActivityMembersInjector;
    /**
     * Narrowed view of the BaseActivity injector, typed for SplashActivity so
     * inject(SplashActivity) can call it.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<BaseActivity<HomePresenter>> homePresenterBaseActivityMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<BaseActivity<LoginPresenter>> loginPresenterBaseActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    /**
     * Field names here do not always match the presenter types: this one holds NoticePresenter,
     * and webViewPresenterProvider holds EventPresenter.
     */
    private Provider<NoticePresenter> messagePresenterProvider;
    private MembersInjector<BaseActivity<NoticePresenter>> messagePresenterBaseActivityMembersInjector;
    private MembersInjector<MessageActivity> messageActivityMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    /**
     * Shared by three activity injectors: SafetyActivity, CalResultActivity and CalLenderActivity.
     */
    private MembersInjector<BaseActivity<MainPresenter>> mainPresenterBaseActivityMembersInjector;
    private MembersInjector<SafetyActivity> safetyActivityMembersInjector;
    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
    private MembersInjector<BaseActivity<ChangePasswordPresenter>> changePasswordPresenterBaseActivityMembersInjector;
    private MembersInjector<EditPwdActivity> editPwdActivityMembersInjector;
    private Provider<EventPresenter> webViewPresenterProvider;
    private MembersInjector<BaseActivity<EventPresenter>> webViewPresenterBaseActivityMembersInjector;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
    private MembersInjector<BaseActivity<ForgetPasswordPresenter>> forgetPasswordPresenterBaseActivityMembersInjector;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private Provider<SmsPresenter> smsPresenterProvider;
    private MembersInjector<BaseActivity<SmsPresenter>> smsPresenterBaseActivityMembersInjector;
    private MembersInjector<RegSmsActivity> regSmsActivityMembersInjector;
    private Provider<PasswordPresenter> passwordPresenterProvider;
    private MembersInjector<BaseActivity<PasswordPresenter>> passwordPresenterBaseActivityMembersInjector;
    private MembersInjector<RegPwdActivity> regPwdActivityMembersInjector;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private MembersInjector<BaseActivity<ProfilePresenter>> profilePresenterBaseActivityMembersInjector;
    private MembersInjector<RegNickNameActivity> regNickNameActivityMembersInjector;
    private Provider<RegisterCheckPresenter> registerCheckPresenterProvider;
    private MembersInjector<BaseActivity<RegisterCheckPresenter>> registerCheckPresenterBaseActivityMembersInjector;
    private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;
    private Provider<CityPresenter> cityPresenterProvider;
    private MembersInjector<BaseActivity<CityPresenter>> cityPresenterBaseActivityMembersInjector;
    private MembersInjector<CityActivity> cityActivityMembersInjector;
    private Provider<UserCasePresenter> userCasePresenterProvider;
    private MembersInjector<BaseActivity<UserCasePresenter>> userCasePresenterBaseActivityMembersInjector;
    private MembersInjector<UserCaseActivity> userCaseActivityMembersInjector;
    private Provider<AboutPresenter> aboutPresenterProvider;
    private MembersInjector<BaseActivity<AboutPresenter>> aboutPresenterBaseActivityMembersInjector;
    private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<BaseActivity<FeedbackPresenter>> feedbackPresenterBaseActivityMembersInjector;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
    private Provider<CalculatorPresenter> calculatorPresenterProvider;
    private MembersInjector<BaseActivity<CalculatorPresenter>> calculatorPresenterBaseActivityMembersInjector;
    private MembersInjector<CalInsuranceActivity> calInsuranceActivityMembersInjector;
    private MembersInjector<CalResultActivity> calResultActivityMembersInjector;
    private Provider<LoanPresenter> loanPresenterProvider;
    /**
     * Like every BaseActivity injector here, it is created once in the constructor and reused for
     * every inject call of its screen.
     */
    private MembersInjector<BaseActivity<LoanPresenter>> loanPresenterBaseActivityMembersInjector;
    private MembersInjector<CalLoanActivity> calLoanActivityMembersInjector;
    private MembersInjector<CalLenderActivity> calLenderActivityMembersInjector;

    /**
     * Setup is split across two methods; initialize2 uses dataManagerProvider and
     * mainPresenterBaseActivityMembersInjector, so it must run after initialize.
     */
    private DaggerActivityComponent(Builder builder) {
        // Java assertions are normally disabled at run time, so the real guard against missing
        // parts is Builder.build.
        assert builder != null;
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Callers chain activityModule(...) and appComponent(...) before build(); both are mandatory.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each presenter provider is read when its BaseActivity injector is
     * created, and that injector is read by delegatingTo, so moving a line above its input would
     * hand null to the next step.
     */
    private void initialize(final Builder builder) {
        // Wrapped in DoubleCheck.provider, so the activity is created once and then reused for the life of this
        // component.
        this.activityProvider = DoubleCheck.provider(ActivityProvideFactory.create(builder.activityModule));
        // Wraps AppComponent.getDataManager in a Factory with no caching of its own. Each get asks
        // the AppComponent again, and in DaggerAppComponent that returns its single cached
        // DataRepository.
        this.dataManagerProvider = new Factory<DataRepository>() {
            // Captures the AppComponent when initialize runs, so setting a different one on the
            // Builder afterwards does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            // get delegates to getDataManager, so each request from a presenter factory means one
            // call to AppComponent.getDataManager.
            @Override
            public DataRepository get() {
                return getDataManager();
            }

            public DataRepository getDataManager() {
                DataRepository dataRepository = appComponent.getDataManager();
                // A null repository fails fast here with a NullPointerException instead of
                // reaching a presenter.
                if (dataRepository == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return dataRepository;
            }
        };
        // MembersInjectors.noOp() means the presenter gets no member injection after construction.
        // The factory is not wrapped in DoubleCheck, so this component keeps no presenter instance
        // of its own.
        this.splashPresenterProvider = com.jalleza.shebaocr.presenter.home.LoginPresenterFactory.create(MembersInjectors.<com.jalleza.shebaocr.presenter.home.LoginPresenter>noOp(), dataManagerProvider);
        // Builds the BaseActivity<home.LoginPresenter> injector from the presenter provider; each
        // other screen repeats this step with its own presenter.
        this.splashPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);
        // delegatingTo only retypes the injector. It compiles because SplashActivity is a subtype
        // of BaseActivity<home.LoginPresenter>, and only the BaseActivity-level members are
        // filled.
        this.splashActivityMembersInjector = MembersInjectors.delegatingTo(splashPresenterBaseActivityMembersInjector);
        // HomePresenterFactory also gets only dataManagerProvider; no presenter here receives the
        // Activity.
        this.homePresenterProvider = HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), dataManagerProvider);
        this.homePresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);
        // MainActivity receives HomePresenter, not MainPresenter.
        this.mainActivityMembersInjector = MembersInjectors.delegatingTo(homePresenterBaseActivityMembersInjector);
        this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), dataManagerProvider);
        this.loginPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
        // LoginActivity uses the presenter.user LoginPresenter, a different class from the one
        // injected into SplashActivity.
        this.loginActivityMembersInjector = MembersInjectors.delegatingTo(loginPresenterBaseActivityMembersInjector);
        this.messagePresenterProvider = NoticePresenterFactory.create(MembersInjectors.<NoticePresenter>noOp(), dataManagerProvider);
        this.messagePresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), messagePresenterProvider);
        // MessageActivity is a BaseActivity<NoticePresenter>.
        this.messageActivityMembersInjector = MembersInjectors.delegatingTo(messagePresenterBaseActivityMembersInjector);
        this.mainPresenterProvider = MainPresenterFactory.create(MembersInjectors.<MainPresenter>noOp(), dataManagerProvider);
        this.mainPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), mainPresenterProvider);
        this.safetyActivityMembersInjector = MembersInjectors.delegatingTo(mainPresenterBaseActivityMembersInjector);
        this.changePasswordPresenterProvider = ChangePasswordPresenterFactory.create(MembersInjectors.<ChangePasswordPresenter>noOp(), dataManagerProvider);
        this.changePasswordPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), changePasswordPresenterProvider);
        // EditPwdActivity gets ChangePasswordPresenter.
        this.editPwdActivityMembersInjector = MembersInjectors.delegatingTo(changePasswordPresenterBaseActivityMembersInjector);
        this.webViewPresenterProvider = EventPresenterFactory.create(MembersInjectors.<EventPresenter>noOp(), dataManagerProvider);
        this.webViewPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), webViewPresenterProvider);
        // WebViewActivity is a BaseActivity<EventPresenter>, as the delegatingTo typing requires.
        this.webViewActivityMembersInjector = MembersInjectors.delegatingTo(webViewPresenterBaseActivityMembersInjector);
        this.forgetPasswordPresenterProvider = ForgetPasswordPresenterFactory.create(MembersInjectors.<ForgetPasswordPresenter>noOp(), dataManagerProvider);
        this.forgetPasswordPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), forgetPasswordPresenterProvider);
        // RegisterActivity is wired to ForgetPasswordPresenter. Moving it to another chain
        // requires RegisterActivity's BaseActivity type argument to change with it.
        this.registerActivityMembersInjector = MembersInjectors.delegatingTo(forgetPasswordPresenterBaseActivityMembersInjector);
        this.smsPresenterProvider = SmsPresenterFactory.create(MembersInjectors.<SmsPresenter>noOp(), dataManagerProvider);
        this.smsPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), smsPresenterProvider);
        // RegSmsActivity, RegPwdActivity and RegNickNameActivity get SmsPresenter,
        // PasswordPresenter and ProfilePresenter, in that order.
        this.regSmsActivityMembersInjector = MembersInjectors.delegatingTo(smsPresenterBaseActivityMembersInjector);
        this.passwordPresenterProvider = PasswordPresenterFactory.create(MembersInjectors.<PasswordPresenter>noOp(), dataManagerProvider);
        this.passwordPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), passwordPresenterProvider);
        this.regPwdActivityMembersInjector = MembersInjectors.delegatingTo(passwordPresenterBaseActivityMembersInjector);
        this.profilePresenterProvider = ProfilePresenterFactory.create(MembersInjectors.<ProfilePresenter>noOp(), dataManagerProvider);
        this.profilePresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), profilePresenterProvider);
        this.regNickNameActivityMembersInjector = MembersInjectors.delegatingTo(profilePresenterBaseActivityMembersInjector);
        this.registerCheckPresenterProvider = RegisterCheckPresenterFactory.create(MembersInjectors.<RegisterCheckPresenter>noOp(), dataManagerProvider);
        this.registerCheckPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), registerCheckPresenterProvider);
        // ForgetPwdActivity gets RegisterCheckPresenter, the reverse of the RegisterActivity
        // pairing above.
        this.forgetPwdActivityMembersInjector = MembersInjectors.delegatingTo(registerCheckPresenterBaseActivityMembersInjector);
        this.cityPresenterProvider = CityPresenterFactory.create(MembersInjectors.<CityPresenter>noOp(), dataManagerProvider);
        this.cityPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), cityPresenterProvider);
        this.cityActivityMembersInjector = MembersInjectors.delegatingTo(cityPresenterBaseActivityMembersInjector);
        this.userCasePresenterProvider = UserCasePresenterFactory.create(MembersInjectors.<UserCasePresenter>noOp(), dataManagerProvider);
        this.userCasePresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), userCasePresenterProvider);
        this.userCaseActivityMembersInjector = MembersInjectors.delegatingTo(userCasePresenterBaseActivityMembersInjector);
        this.aboutPresenterProvider = AboutPresenterFactory.create(MembersInjectors.<AboutPresenter>noOp(), dataManagerProvider);
        this.aboutPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), aboutPresenterProvider);
        // AboutUsActivity and FeedbackActivity follow the same one-presenter-per-screen pattern.
        this.aboutUsActivityMembersInjector = MembersInjectors.delegatingTo(aboutPresenterBaseActivityMembersInjector);
        this.feedbackPresenterProvider = FeedbackPresenterFactory.create(MembersInjectors.<FeedbackPresenter>noOp(), dataManagerProvider);
        this.feedbackPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);
        this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(feedbackPresenterBaseActivityMembersInjector);
        this.calculatorPresenterProvider = CalculatorPresenterFactory.create(MembersInjectors.<CalculatorPresenter>noOp(), dataManagerProvider);
        this.calculatorPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), calculatorPresenterProvider);
        // Only CalInsuranceActivity uses the CalculatorPresenter chain.
        this.calInsuranceActivityMembersInjector = MembersInjectors.delegatingTo(calculatorPresenterBaseActivityMembersInjector);
        // The result screen shares the common presenter
        this.calResultActivityMembersInjector = MembersInjectors.delegatingTo(mainPresenterBaseActivityMembersInjector);

    }

    private void initialize2(final Builder builder) {
        // Builds the last presenter chain, for CalLoanActivity, in the same three steps as in
        // initialize.
        this.loanPresenterProvider = LoanPresenterFactory.create(MembersInjectors.<LoanPresenter>noOp(), dataManagerProvider);
        this.loanPresenterBaseActivityMembersInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), loanPresenterProvider);
        this.calLoanActivityMembersInjector = MembersInjectors.delegatingTo(loanPresenterBaseActivityMembersInjector);
        // CalLenderActivity reuses the MainPresenter injector. Because this component adds no
        // caching, sharing an injector does not by itself make these screens share one presenter.
        this.calLenderActivityMembersInjector = MembersInjectors.delegatingTo(mainPresenterBaseActivityMembersInjector);
    }

    /**
     * Exposes the scoped Activity to code that depends on this component; nothing inside this
     * class reads it.
     */
    @Override
    public Activity activity() {
        return activityProvider.get();
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);

    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Injects from the presenter.user LoginPresenter chain.
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        // Injects a NoticePresenter.
        messageActivityMembersInjector.injectMembers(messageActivity);
    }

    @Override
    public void inject(SafetyActivity safetyActivity) {
        safetyActivityMembersInjector.injectMembers(safetyActivity);
    }

    @Override
    public void inject(EditPwdActivity editPwdActivity) {
        editPwdActivityMembersInjector.injectMembers(editPwdActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        // Injects an EventPresenter.
        webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        // Uses the ForgetPasswordPresenter chain.
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    @Override
    public void inject(RegSmsActivity regSmsActivity) {
        regSmsActivityMembersInjector.injectMembers(regSmsActivity);
    }

    @Override
    public void inject(RegPwdActivity regPwdActivity) {
        regPwdActivityMembersInjector.injectMembers(regPwdActivity);
    }

    @Override
    public void inject(RegNickNameActivity regNickNameActivity) {
        regNickNameActivityMembersInjector.injectMembers(regNickNameActivity);
    }

    @Override
    public void inject(ForgetPwdActivity forgetPwdActivity) {
        // Uses the RegisterCheckPresenter chain.
        forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
    }

    @Override
    public void inject(CityActivity activity) {
        cityActivityMembersInjector.injectMembers(activity);

    }

    @Override
    public void inject(UserCaseActivity userCaseActivity) {
        userCaseActivityMembersInjector.injectMembers(userCaseActivity);

    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
        aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    }


    @Override
    public void inject(CalInsuranceActivity calInsuranceActivity) {
        // The only screen injected from calculatorPresenterProvider.
        calInsuranceActivityMembersInjector.injectMembers(calInsuranceActivity);
    }

    /**
     * Injects a MainPresenter, not a calculator presenter.
     */
    @Override
    public void inject(CalResultActivity calResultActivity) {
        calResultActivityMembersInjector.injectMembers(calResultActivity);
    }

    @Override
    public void inject(CalLoanActivity calLoanActivity) {
        // Injects the LoanPresenter chain built in initialize2.
        calLoanActivityMembersInjector.injectMembers(calLoanActivity);
    }

    @Override
    public void inject(CalLenderActivity calLenderActivity) {
        // Like CalResultActivity, this screen receives a MainPresenter.
        calLenderActivityMembersInjector.injectMembers(calLenderActivity);
    }


    /**
     * Collects the two required inputs; it can only be obtained through
     * DaggerActivityComponent.builder().
     */
    public static final class Builder {
        /**
         * Supplies the Activity behind activity().
         */
        private ActivityModule activityModule;
        /**
         * Source of the DataRepository for every presenter.
         */
        private AppComponent appComponent;

        private Builder() {

        }

        /**
         * Both inputs are required here, whereas DaggerAppComponent.Builder supplies a default
         * network module. For example, builder().activityModule(m).build() without appComponent
         * throws an IllegalStateException naming appComponent.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Null is rejected immediately with a NullPointerException; calling this again replaces
         * the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Same null rule as activityModule; the component captures this reference when it is
         * built.
         */
        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
