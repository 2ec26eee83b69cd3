/*
 * Runtime-retained javax.inject qualifier that separates bindings of the same type marked with it
 * from unmarked ones.
 */
package com.jalleza.shebaocr.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InsuranceUrl {
}
