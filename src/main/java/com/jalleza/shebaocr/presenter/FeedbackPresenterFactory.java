/*
 * Builds FeedbackPresenter instances for injection. Each get() constructs one with a
 * DataRepository from dataModelProvider and runs the members injector on it before returning it.
 * The constructor asserts reject nulls only when assertions are enabled.
 */
package com.jalleza.shebaocr.presenter;

import com.jalleza.shebaocr.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<DataRepository> dataModelProvider;

  public FeedbackPresenterFactory(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<DataRepository> dataModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter presenter = new FeedbackPresenter(dataModelProvider.get());
    // Runs after construction, so any injected fields are set on the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<DataRepository> dataModelProvider) {
    return new FeedbackPresenterFactory(membersInjector, dataModelProvider);
  }
}
