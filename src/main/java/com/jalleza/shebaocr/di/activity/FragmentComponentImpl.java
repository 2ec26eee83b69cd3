package com.jalleza.shebaocr.di.activity;

import android.app.Activity;

import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.base.BaseMvpFragmentMembersInjector;
import com.jalleza.shebaocr.di.module.FragmentActivityProvideFactory;
import com.jalleza.shebaocr.di.module.FragmentModule;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.presenter.MainPresenter;
import com.jalleza.shebaocr.presenter.MainPresenterFactory;
import com.jalleza.shebaocr.presenter.main.HomePresenter;
import com.jalleza.shebaocr.presenter.main.HomePresenterFactory;
import com.jalleza.shebaocr.presenter.information.InformationPresenter;
import com.jalleza.shebaocr.presenter.information.InformationPresenterFactory;
import com.jalleza.shebaocr.presenter.home.UserCenterPresenter;
import com.jalleza.shebaocr.presenter.home.UserCenterPresenterFactory;
import com.jalleza.shebaocr.presenter.ServicePresenter;
import com.jalleza.shebaocr.presenter.ServicePresenterFactory;
import com.jalleza.shebaocr.ui.HomeFragment;
import com.jalleza.shebaocr.ui.InfoFragment;
import com.jalleza.shebaocr.ui.MineFragment;
import com.jalleza.shebaocr.ui.ServiceFragment;
import com.jalleza.shebaocr.ui.info.InfoInsuranceFragment;
import com.jalleza.shebaocr.ui.info.InfoNewFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  private Provider<DataRepository> appModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<BaseMvpFragment<HomePresenter>>
      homeBaseInjector;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<ServicePresenter> serviceProvider;

  private MembersInjector<BaseMvpFragment<ServicePresenter>>
      serviceInjector;

  private MembersInjector<ServiceFragment> serviceFragmentInjector;

  private Provider<MainPresenter> infoProvider;

  private MembersInjector<BaseMvpFragment<MainPresenter>> infoInjector;

  private MembersInjector<InfoFragment> infoFragmentInjector;

  private Provider<UserCenterPresenter> cookieProvider;

  private MembersInjector<BaseMvpFragment<UserCenterPresenter>>
      cookieInjector;

  private MembersInjector<MineFragment> mineFragmentInjector;

  private Provider<com.jalleza.shebaocr.presenter.information.ServicePresenter> insuranceProvider;

  private MembersInjector<BaseMvpFragment<com.jalleza.shebaocr.presenter.information.ServicePresenter>>
      insuranceInjector;

  private MembersInjector<InfoNewFragment> infoNewFragmentInjector;

  private Provider<InformationPresenter> mineProvider;

  private MembersInjector<BaseMvpFragment<InformationPresenter>>
      mineInjector;

  private MembersInjector<InfoInsuranceFragment>
      infoInsuranceFragmentInjector;

  private Provider<Activity> activityProvider;

  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(FragmentActivityProvideFactory.create(builder.fragmentModule));
    this.appModelProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return dataManager();
          }

          public DataRepository dataManager() {
            DataRepository dataRepository =
                appComponent.getDataManager();
            if (dataRepository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return dataRepository;
          }
        };
    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), appModelProvider);
    this.homeBaseInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);
    this.homeFragmentInjector = MembersInjectors.delegatingTo(homeBaseInjector);
    this.serviceProvider =
        ServicePresenterFactory.create(
            MembersInjectors.noOp(), appModelProvider);
    this.serviceInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), serviceProvider);
    this.serviceFragmentInjector = MembersInjectors.delegatingTo(serviceInjector);
    this.infoProvider =
        MainPresenterFactory.create(MembersInjectors.noOp(), appModelProvider);
    this.infoInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), infoProvider);
    this.infoFragmentInjector = MembersInjectors.delegatingTo(infoInjector);
    this.cookieProvider =
        UserCenterPresenterFactory.create(
            MembersInjectors.noOp(), appModelProvider);
    this.cookieInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), cookieProvider);
    this.mineFragmentInjector = MembersInjectors.delegatingTo(cookieInjector);
    this.insuranceProvider =
        com.jalleza.shebaocr.presenter.information.ServicePresenterFactory.create(MembersInjectors.noOp(), appModelProvider);
    this.insuranceInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), insuranceProvider);
    this.infoNewFragmentInjector = MembersInjectors.delegatingTo(insuranceInjector);
    this.mineProvider =
        InformationPresenterFactory.create(MembersInjectors.noOp(), appModelProvider);
    this.mineInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), mineProvider);
    this.infoInsuranceFragmentInjector = MembersInjectors.delegatingTo(mineInjector);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ServiceFragment serviceFragment) {
    serviceFragmentInjector.injectMembers(serviceFragment);
  }

  @Override
  public void inject(InfoFragment infoFragment) {
    infoFragmentInjector.injectMembers(infoFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(InfoNewFragment infoNewFragment) {
    infoNewFragmentInjector.injectMembers(infoNewFragment);
  }

  @Override
  public void inject(
      InfoInsuranceFragment infoInsuranceFragment) {
    infoInsuranceFragmentInjector.injectMembers(infoInsuranceFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new FragmentComponentImpl(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
