/*
 * Implements FragmentComponent by wiring Dagger providers and member injectors by hand. Builder
 * collects a FragmentModule and an AppComponent, build() checks both, and the private constructor
 * runs initialize() once to create every provider and injector. Each presenter provider draws its
 * DataRepository from the AppComponent, each presenter is wrapped in an injector for
 * BaseMvpFragment of that presenter type, and each inject method hands its fragment to the
 * matching injector. The fields are assigned only during construction and only read afterwards.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Fetches the DataRepository from the AppComponent on every get(); all six presenter factories
   * share it.
   */
  private Provider<DataRepository> dataManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<BaseMvpFragment<HomePresenter>>
      homePresenterInjector;

  /**
   * Delegates to the base-class injector, so injecting a HomeFragment fills only the members that
   * BaseMvpFragment declares.
   */
  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<ServicePresenter> servicePresenterProvider;

  private MembersInjector<BaseMvpFragment<ServicePresenter>>
      servicePresenterInjector;

  private MembersInjector<ServiceFragment> serviceFragmentInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseMvpFragment<MainPresenter>> mainPresenterInjector;

  /**
   * InfoFragment is served by MainPresenter through the matching base-class injector.
   */
  private MembersInjector<InfoFragment> infoFragmentInjector;

  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  private MembersInjector<BaseMvpFragment<UserCenterPresenter>>
      userCenterPresenterInjector;

  private MembersInjector<MineFragment> mineFragmentInjector;

  /**
   * Fully qualified because the information package has its own ServicePresenter, distinct from
   * the imported one that ServiceFragment receives.
   */
  private Provider<com.jalleza.shebaocr.presenter.information.ServicePresenter> infoServicePresenterProvider;

  private MembersInjector<BaseMvpFragment<com.jalleza.shebaocr.presenter.information.ServicePresenter>>
      infoServicePresenterInjector;

  /**
   * Feeds InfoNewFragment with the information-package ServicePresenter.
   */
  private MembersInjector<InfoNewFragment> infoNewFragmentInjector;

  private Provider<InformationPresenter> informationPresenterProvider;

  private MembersInjector<BaseMvpFragment<InformationPresenter>>
      informationPresenterInjector;

  /**
   * Feeds InfoInsuranceFragment with InformationPresenter.
   */
  private MembersInjector<InfoInsuranceFragment>
      infoInsuranceFragmentInjector;

  /**
   * Wrapped in DoubleCheck, so the Activity is read from FragmentModule once and that same
   * instance is returned for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private FragmentComponentImpl(Builder builder) {
    // The assert runs only when assertions are enabled; otherwise a null builder fails in
    // initialize when its fields are read.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: activityProvider and dataManagerProvider are assigned first, because each
   * presenter factory receives the field's value at the moment it is created, and each injector
   * then receives its provider. Moving a step earlier would pass null into the factory or injector
   * that needs it.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(FragmentActivityProvideFactory.create(builder.fragmentModule));
    this.dataManagerProvider =
        new Factory<DataRepository>() {
          // Captured once, so every later get() uses the AppComponent that was given to the
          // builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return dataManager();
          }

          public DataRepository dataManager() {
            DataRepository dataRepository =
                appComponent.getDataManager();
            // A null from getDataManager() fails here instead of reaching a presenter.
            if (dataRepository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return dataRepository;
          }
        };
    // Each presenter follows the same three steps: a factory fed by dataManagerProvider, a
    // BaseMvpFragment injector fed by that factory, and a delegating injector for the concrete
    // fragment.
    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.homePresenterInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);
    this.homeFragmentInjector = MembersInjectors.delegatingTo(homePresenterInjector);
    this.servicePresenterProvider =
        ServicePresenterFactory.create(
            MembersInjectors.noOp(), dataManagerProvider);
    this.servicePresenterInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), servicePresenterProvider);
    this.serviceFragmentInjector = MembersInjectors.delegatingTo(servicePresenterInjector);
    this.mainPresenterProvider =
        MainPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.mainPresenterInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);
    this.infoFragmentInjector = MembersInjectors.delegatingTo(mainPresenterInjector);
    this.userCenterPresenterProvider =
        UserCenterPresenterFactory.create(
            MembersInjectors.noOp(), dataManagerProvider);
    this.userCenterPresenterInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), userCenterPresenterProvider);
    this.mineFragmentInjector = MembersInjectors.delegatingTo(userCenterPresenterInjector);
    this.infoServicePresenterProvider =
        com.jalleza.shebaocr.presenter.information.ServicePresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.infoServicePresenterInjector =
        BaseMvpFragmentMembersInjector.create(
            MembersInjectors.noOp(), infoServicePresenterProvider);
    this.infoNewFragmentInjector = MembersInjectors.delegatingTo(infoServicePresenterInjector);
    this.informationPresenterProvider =
        InformationPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.informationPresenterInjector =
        BaseMvpFragmentMembersInjector.create(MembersInjectors.noOp(), informationPresenterProvider);
    this.infoInsuranceFragmentInjector = MembersInjectors.delegatingTo(informationPresenterInjector);
  }

  @Override
  public Activity activity() {
    // The first successful call reads fragment.getActivity(); if that is null the factory throws,
    // DoubleCheck stores nothing, and a later call tries again.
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

  /**
   * Collects the two required inputs; each setter rejects null at once and build() rejects any
   * input left unset, so a component is never built with a missing dependency.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule before appComponent, e.g. builder().appComponent(c).build() fails with
     * "fragmentModule must be set".
     */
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
