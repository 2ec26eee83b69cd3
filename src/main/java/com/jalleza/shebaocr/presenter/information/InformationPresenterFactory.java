/*
 * Builds InformationPresenter instances through Dagger's Factory interface. Each get call
 * constructs a new presenter from the DataRepository that modelProvider returns, then lets
 * membersInjector fill any injected members before returning it. Nothing is cached, so repeated
 * calls give distinct presenters.
 */
package com.jalleza.shebaocr.presenter.information;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenterFactory implements Factory<InformationPresenter> {
  private final MembersInjector<InformationPresenter> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public InformationPresenterFactory(
      MembersInjector<InformationPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument
    // surfaces later, as a NullPointerException inside create.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public InformationPresenter get() {
    return create();
  }

  public InformationPresenter create() {
    InformationPresenter instance = new InformationPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InformationPresenter> create(
      MembersInjector<InformationPresenter> membersInjector, Provider<DataRepository> modelProvider) {
    return new InformationPresenterFactory(membersInjector, modelProvider);
  }
}
