/*
 * Shows the user-center tab. When logged out it shows a login button; when logged in it shows the
 * user's avatar, nickname, unread badge and a logout button. updateLoginState picks the layout
 * from LoginUtil and, when logged in, asks the presenter for user data, which returns through
 * showUserInfo. That method runs again on start, on logout and on RxBus events 1, 12 and 25, while
 * event 7 naming this class reloads the data. The message screen is opened through the activity,
 * and MainActivity passes its result back here using this request code.
 */
package com.jalleza.shebaocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.contract.home.UserCenterContract;
import com.jalleza.shebaocr.model.bean.AppUpdateBean;
import com.jalleza.shebaocr.model.bean.UserCenterBean;
import com.jalleza.shebaocr.presenter.home.UserCenterPresenter;
import com.jalleza.shebaocr.ui.dialog.UpdateDialog;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegNickNameActivity;
import com.jalleza.shebaocr.ui.mine.AboutUsActivity;
import com.jalleza.shebaocr.ui.mine.MessageActivity;
import com.jalleza.shebaocr.ui.mine.SafetyActivity;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.util.LoginUtil;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.util.ToastUtil;

public class MineFragment extends BaseMvpFragment<UserCenterPresenter> implements UserCenterContract.UserCenterView {
    /**
     * Must differ from HomeFragment.REQUEST_CODE_CITY, because MainActivity chooses which fragment
     * receives a result by request code alone.
     */
    public static final  int REQUEST_CODE_MESSAGE = 100;

    @BindView(R.id.v_fill)      View      vFill;
    @BindView(R.id.tv_login)    TextView  tvLogin;
    @BindView(R.id.tv_logout)   TextView  tvLogout;
    @BindView(R.id.layout_user) View      layoutUser;
    @BindView(R.id.iv_header)   ImageView ivHeader;
    @BindView(R.id.tv_nickname) TextView  tvNickname;
    @BindView(R.id.tv_red)      TextView  tvRed;

    @Override
    protected void initWidgets() {
        createFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // The filler under the status bar is hidden on API 21 and lower. Otherwise it is made as
        // tall as the status bar height reported by DensityUtil.
        vFill.setVisibility(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(getActivity());

        updateLoginState();
    }

    /**
     * The message and safety items first run LoginUtil.checkLogin and stop when it returns false.
     * The other items act without that check.
     */
    @OnClick({R.id.tv_message, R.id.iv_header, R.id.tv_safety, R.id.tv_login, R.id.tv_logout, R.id.tv_about_us, R.id.tv_update})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                RegNickNameActivity.start(getActivity());
                break;

            case R.id.tv_login:
                LoginActivity.start(getActivity());
                break;

            case R.id.tv_message:
                if (!LoginUtil.checkLogin(getActivity())) {
                    return;
                }

                Intent intent = new Intent(getActivity(), MessageActivity.class);
                // Started from the activity rather than the fragment, so the result reaches
                // MainActivity.onActivityResult, which finds this fragment by tag and passes the
                // result on.
                getActivity().startActivityForResult(intent, REQUEST_CODE_MESSAGE);
                break;

            case R.id.tv_logout:
                presenter.logOut();
                break;

            case R.id.tv_safety:
                if (!LoginUtil.checkLogin(getActivity())) {
                    return;
                }

                SafetyActivity.start(getActivity());
                break;

            case R.id.tv_about_us:
                AboutUsActivity.start(getActivity());
                break;

            case R.id.tv_update:
                presenter.checkUpdate();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the message screen reloads the user data, for example to
        // refresh the unread badge.
        if (requestCode == REQUEST_CODE_MESSAGE && resultCode == Activity.RESULT_OK) {
            presenter.loadUserCenter();
        }
    }

    /**
     * The logged-out branch also resets the avatar, nickname and badge, so a previous user's data
     * does not stay on screen after logout.
     */
    private void updateLoginState() {
        if (LoginUtil.isLoggedIn()) {
            tvLogin.setVisibility(View.GONE);
            tvLogout.setVisibility(View.VISIBLE);
            layoutUser.setVisibility(View.VISIBLE);
            presenter.loadUserCenter();
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.GONE);
            layoutUser.setVisibility(View.GONE);
            tvRed.setVisibility(View.GONE);
            ivHeader.setImageResource(R.mipmap.icon_default_header);
            tvNickname.setText("");
        }
    }

    @Override
    public void showUserInfo(UserCenterBean bean) {
        if (bean == null) {
            return;
        }

        ImageLoader.loadImageWithPlaceholder(getActivity(), bean.getHeadImg(), ivHeader, R.mipmap.icon_default_header);
        tvNickname.setText(bean.getNickname());
        // Saves the isPwd flag in the same preferences file from which SplashActivity reads the
        // saved password hash.
        PrefsUtil.put("file_user_info", "is_pwd", bean.getIsPwd());
        // Only zero hides the badge, and any other count is shown, capped at 99 in the text. For
        // example, 5 shows "5", 99 shows "99" and 120 shows "99+".
        if (bean.getRedDot() == 0) {
            tvRed.setVisibility(View.GONE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            int redDot = bean.getRedDot();
            tvRed.setText(redDot > 99 ? "99+" : redDot + "");
        }
    }

    @Override
    public void onRxEvent(int action, Object object) {
        super.onRxEvent(action, object);
        switch (action) {
            // a main tab became visible; the payload is the fragment's simple name
            case 7:
                if (object == null) {
                    break;
                }
                // Because the reload happens only while logged in, a logged-out screen never
                // requests user data, and each return to this tab refreshes it.
                if (MineFragment.class.getSimpleName().equals(object.toString()) && LoginUtil.isLoggedIn()) {
                    presenter.loadUserCenter();
                }
                break;

            // events that change the login state or user data
            case 1:
            case 12:
            case 25:
                updateLoginState();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLogout() {
        LoginUtil.clearLogin();
        updateLoginState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showAppUpdate(AppUpdateBean updateBean) {
        // The user asked, so an answer with nothing newer is told too.
        if (updateBean == null || updateBean.is_updata != 1) {
            ToastUtil.show("已是最新版本");
        }
        UpdateDialog.showUpdate(getActivity(), updateBean);
    }

}
