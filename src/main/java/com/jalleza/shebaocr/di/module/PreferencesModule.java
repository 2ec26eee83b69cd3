/*
 * Produces the PreferencesHelper binding: get() fetches an ImplPreferencesHelper from
 * prefsProvider and passes it to AppModule.providePreferencesHelper, which returns that same
 * object typed as the interface; a null result becomes a NullPointerException.
 */
package com.jalleza.shebaocr.di.module;

import com.jalleza.shebaocr.prefs.ImplPreferencesHelper;
import com.jalleza.shebaocr.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> prefsProvider;

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper();
  }

  public PreferencesModule(
      AppModule module, Provider<ImplPreferencesHelper> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public PreferencesHelper providePreferencesHelper() {
    // The provider is queried on every call, so whether callers share one helper depends on the
    // provider's scoping, not on this factory.
    PreferencesHelper provided = module.providePreferencesHelper(prefsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferencesHelper> create(
      AppModule module, Provider<ImplPreferencesHelper> prefsProvider) {
    return new PreferencesModule(module, prefsProvider);
  }
}
