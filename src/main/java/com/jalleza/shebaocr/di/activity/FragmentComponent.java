/*
 * Declares the fragment-scoped Dagger component: it depends on AppComponent for app-wide objects,
 * uses FragmentModule for the host Activity, and exposes one inject method per fragment that fills
 * that fragment's injected members.
 */
package com.jalleza.shebaocr.di.activity;

import android.app.Activity;

import com.jalleza.shebaocr.di.module.FragmentModule;
import com.jalleza.shebaocr.di.scope.FragmentScope;
import com.jalleza.shebaocr.ui.HomeFragment;
import com.jalleza.shebaocr.ui.InfoFragment;
import com.jalleza.shebaocr.ui.MineFragment;
import com.jalleza.shebaocr.ui.ServiceFragment;
import com.jalleza.shebaocr.ui.info.InfoInsuranceFragment;
import com.jalleza.shebaocr.ui.info.InfoNewFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the Activity supplied through FragmentModule, scoped to this component.
     */
    Activity activity();

    void inject(HomeFragment homeFragment);

    void inject(ServiceFragment serviceFragment);

    void inject(InfoFragment infoFragment);

    void inject(MineFragment mineFragment);

    void inject(InfoNewFragment newFragment);

    void inject(InfoInsuranceFragment insuranceFragment);

}
