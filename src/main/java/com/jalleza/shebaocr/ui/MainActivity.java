/*
 * Hosts the app's four bottom tabs and keeps one fragment per tab, each tagged by its simple class
 * name. At startup it asks the presenter to check the IMEI, starts HeartBeatService, marks the
 * home button as selected, shows HomeFragment and checks for an update. A tab click moves the
 * selection with setCurrentTab and then calls showFragment. showFragment posts RxBus event 7,
 * hides every other fragment and shows the target, creating the target the first time it is
 * needed. Activity results for two request codes are passed to the fragment that asked for them,
 * and leaving the app takes two back presses.
 */
package com.jalleza.shebaocr.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.base.BaseFragment;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.contract.home.MainContract;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.presenter.home.HomePresenter;
import com.jalleza.shebaocr.service.HeartBeatService;
import com.jalleza.shebaocr.ui.dialog.UpdateDialog;
import com.jalleza.shebaocr.util.ToastUtil;
import com.jalleza.shebaocr.util.status.StatusBarUtils;

import java.util.List;

public class MainActivity extends BaseActivity<HomePresenter> implements MainContract.MainView {

    /**
     * Starts at the home tab because initStatusBar marks r_btn_home as selected. setCurrentTab
     * relies on this value to know which button to deselect.
     */
    private int          currentTabId = R.id.r_btn_home;
    /**
     * Holds the time of the last back press that showed the exit hint. It is zero until the first
     * press, so the first press always shows the hint.
     */
    private long         lastBackPressTime;
    private Intent       serviceIntent;

    @Override
    protected void initData() {
        presenter.checkImei();
        serviceIntent = new Intent(this, HeartBeatService.class);
        startService(serviceIntent);
    }


    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // Selects the home button to match currentTabId's starting value, then shows its fragment
        // so the first screen matches the selected button.
        ButterKnife.findById(this, R.id.r_btn_home).setSelected(true);
        showFragment(HomeFragment.class);
        presenter.checkUpdate();
    }

    /**
     * Each tab first moves the selection and then swaps the visible fragment. Clicking the current
     * tab leaves the selection alone but still runs showFragment, which posts event 7 again.
     */
    @OnClick({R.id.r_btn_home, R.id.r_btn_service, R.id.r_btn_info, R.id.r_btn_mine})
    void onCLick(View view) {
        switch (view.getId()) {
            case R.id.r_btn_home:
                setCurrentTab(R.id.r_btn_home);
                showFragment(HomeFragment.class);
                break;

            case R.id.r_btn_service:
                setCurrentTab(R.id.r_btn_service);
                showFragment(ServiceFragment.class);
                break;

            case R.id.r_btn_info:
                setCurrentTab(R.id.r_btn_info);
                showFragment(InfoFragment.class);
                break;

            case R.id.r_btn_mine:
                setCurrentTab(R.id.r_btn_mine);
                showFragment(MineFragment.class);
                break;

            default:
                break;
        }
    }

    /**
     * Deselects the tracked button before selecting the new one. While currentTabId matches the
     * screen, this keeps exactly one of the four buttons selected.
     */
    private void setCurrentTab(int id) {
        if (id == currentTabId) {
            return;
        }

        ButterKnife.findById(this, currentTabId).setSelected(false);
        ButterKnife.findById(this, id).setSelected(true);
        currentTabId = id;
    }

    /**
     * Keeps one fragment per class, tagged by its simple name, so later calls find it by tag
     * instead of creating another. One transaction shows the target and hides every other
     * fragment. A target that does not exist yet is created with its no-argument constructor and
     * added to main_content, where it appears while the rest are hidden.
     */
    private void showFragment(Class<? extends BaseFragment> targetClass) {
        // event 7: tells the fragments which tab is now shown
        RxBus.getDefault().post(7, targetClass.getSimpleName());

        String targetTag = targetClass.getSimpleName();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        BaseFragment targetFragment = (BaseFragment) manager.findFragmentByTag(targetTag);
        List<Fragment> fragmentList = manager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // The fragment manager's list can hold null entries, so those are skipped.
                if (fragment == null) {
                    continue;
                }

                if (fragment == targetFragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }

        // If instantiation fails, the stack trace is printed and the transaction still commits,
        // which leaves every fragment hidden.
        if (targetFragment == null) {
            try {
                targetFragment = targetClass.newInstance();
                transaction.add(R.id.main_content, targetFragment, targetTag);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        transaction.commit();
    }


    /**
     * MineFragment starts MessageActivity through the activity, so that result arrives here and is
     * handed to the fragment found by its tag. HomeFragment's city request is routed the same way.
     * Any other request code, or a tab that was never opened, stops after the call to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = null;
        switch (requestCode) {
            case HomeFragment.REQUEST_CODE_CITY:
                fragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
                break;

            case MineFragment.REQUEST_CODE_MESSAGE:
                fragment = getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName());
                break;

            default:
                break;
        }

        if (fragment == null) {
            return;
        }

        fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Exits only on a second press within two seconds. Example: a press at 10000 ms shows the hint
     * and records 10000. A press at 11500 ms differs by 1500 and goes back. A press at 12500 ms
     * instead differs by 2500, so it shows the hint again and records 12500.
     */
    @Override
    public void onBackPressedSupport() {
        long curTimeMillis = System.currentTimeMillis();
        if (curTimeMillis - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次返回键退出应用");
            lastBackPressTime = curTimeMillis;
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * A null answer is ignored here with no message, whereas MineFragment's manual check shows a
     * toast for it.
     */
    @Override
    public void showAppUpdate(AppUpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }

        UpdateDialog.showUpdate(this, updateBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
