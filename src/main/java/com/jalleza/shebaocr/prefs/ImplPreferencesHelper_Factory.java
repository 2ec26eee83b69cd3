/*
 * Dagger factory held as a single enum constant; each get call builds a new ImplPreferencesHelper
 * with no dependencies.
 */
package com.jalleza.shebaocr.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  INSTANCE;

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
