/*
 * Dagger scope annotation: scoped bindings are created once per component that carries this scope.
 */
package com.jalleza.shebaocr.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
