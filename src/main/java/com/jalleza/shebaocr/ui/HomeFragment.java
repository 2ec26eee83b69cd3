/*
 * Home tab that picks a city, asks the presenter to load the home index for that city, and renders
 * the result. initStatusBar sets up sizes, adapters and the permission request, then loadCity
 * either starts a one-shot AMap location or falls back to the city saved in preferences. A located
 * city is written to that same preference, so a later fallback shows it; a city picked in
 * CityActivity only updates the label and reloads. showIndex fills the banner, the two grids and
 * the rotating user-case switcher from the loaded IndexBean, and onDestroyView tears down the
 * location client and the switcher.
 */
package com.jalleza.shebaocr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.base.BaseMvpFragment;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.contract.main.HomeContract;
import com.jalleza.shebaocr.model.bean.IndexBean;
import com.jalleza.shebaocr.presenter.main.HomePresenter;
import com.jalleza.shebaocr.ui.home.CalInsuranceActivity;
import com.jalleza.shebaocr.ui.home.CalLoanActivity;
import com.jalleza.shebaocr.ui.home.CityActivity;
import com.jalleza.shebaocr.ui.home.UserCaseActivity;
import com.jalleza.shebaocr.ui.home.adapter.HomeInsuranceAdapter;
import com.jalleza.shebaocr.ui.home.adapter.HomeServiceAdapter;
import com.jalleza.shebaocr.ui.view.banner.Banner;
import com.jalleza.shebaocr.ui.view.banner.BannerAdapter;
import com.jalleza.shebaocr.util.DensityUtil;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.util.PrefsUtil;
import com.jalleza.shebaocr.view.UserCaseSwitcher;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {

    /**
     * Request code sent with the city picker launch and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_CITY = 99;
    public static final String LOCATING_TEXT = "定位中...";
    /**
     * Used by loadSavedCity when nothing was saved under common_city.
     */
    public static final String DEFAULT_CITY = "厦门市";
    public static final String LOCATE_FAILED_TEXT = "定位失败";

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rcv_insurance)
    RecyclerView rcvInsurance;
    @BindView(R.id.rcv_self_service)
    RecyclerView rcvService;
    @BindView(R.id.v_fill)
    View vFill;

    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_time)
    TextView tvTime;


    private HomeInsuranceAdapter insuranceAdapter;
    private HomeServiceAdapter serviceAdapter;

    private AMapLocationClient locationClient;
    private UserCaseSwitcher userCaseSwitcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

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
        // The filler that pads content below the status bar is hidden on API 21 and lower;
        // otherwise it takes the status bar's height.
        vFill.setVisibility(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
        vFill.getLayoutParams().height = DensityUtil.getStatusBarHeight(getActivity());
        // 轮播图按 343:140 的宽高比计算高度
        int bannerWidth = DensityUtil.getScreenSize(getContext(), 1) - 2 * DensityUtil.dp2px(getActivity(), 16);
        // Worked example: if getScreenSize gives 1080 px and 16dp is 48 px, the width is 1080 - 96
        // = 984 and the height is 984 * 140 / 343 = 401 after integer division.
        int bannerHeight = bannerWidth * 140 / 343;
        banner.getLayoutParams().height = bannerHeight;
        // The permission request goes to the presenter before loadCity runs below, so loadCity
        // sees only what was already granted at this moment.
        presenter.requestPermissions(new RxPermissions(getActivity()));
        // Four columns for the purpose items. Nested scrolling is off so the grid moves with the
        // page instead of scrolling on its own.
        GridLayoutManager insuranceManager = new GridLayoutManager(getActivity(), 4);
        rcvInsurance.setLayoutManager(insuranceManager);
        rcvInsurance.setHasFixedSize(true);
        rcvInsurance.setNestedScrollingEnabled(false);
        insuranceAdapter = new HomeInsuranceAdapter(getActivity());
        rcvInsurance.setAdapter(insuranceAdapter);

        // Two-column grid for service items, whose clicks are routed by type in the listener
        // below.
        GridLayoutManager serviceManager = new GridLayoutManager(getActivity(), 2);
        rcvService.setLayoutManager(serviceManager);
        rcvService.setHasFixedSize(true);
        rcvService.setNestedScrollingEnabled(false);
        serviceAdapter = new HomeServiceAdapter(getActivity());
        serviceAdapter.setListener(new HomeServiceAdapter.OnServiceClickListener() {
            @Override
            public void onServiceClick(IndexBean.ServiceBean item) {
                if (item == null) return;
                // Type 1 does nothing, 2 to 4 open the item's URL in WebViewActivity, 5 and 6 open
                // the calculators, and any other type is ignored.
                switch (item.getType()) {
                    case 1:
                        break;
                    case 2:
                    case 3:
                    case 4:
                        WebViewActivity.start(getActivity(), item.getAimUrl());
                        break;
                    case 5:
                        //计算缴纳金额
                        CalInsuranceActivity.start(getActivity(), item.getTitle(), tvCity.getText().toString());
                        break;
                    case 6:
                        //计算贷款额度
                        CalLoanActivity.start(getActivity(), item.getTitle());
                        break;
                }
            }
        });
        rcvService.setAdapter(serviceAdapter);
        loadCity();
    }

    /**
     * 加载城市
     */
    private void loadCity() {
        // Location is tried only when both fine and coarse permissions are already granted;
        // missing either one falls back to the saved city.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            loadSavedCity();
        }
    }

    /**
     * The saved city, or DEFAULT_CITY if none was saved.
     */
    private void loadSavedCity() {
        // Reads the city that a successful location wrote earlier under the same file and key.
        String city = PrefsUtil.getString("file_common", "common_city");
        if(TextUtils.isEmpty(city)){
            tvCity.setText(DEFAULT_CITY);
            presenter.loadHomeIndex(DEFAULT_CITY);
        }else{
            tvCity.setText(city);
            presenter.loadHomeIndex(city);
        }
    }

    /**
     * 初始化定位地址
     */
    private void initLocation() {
        // The label shows LOCATING_TEXT until the listener replaces it with a city.
        tvCity.setText(LOCATING_TEXT);
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // Asks AMap for a single fix rather than continuous updates, taking the latest one
        // available.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (null != amapLocation) {
                    int errorCode = amapLocation.getErrorCode();
                    // Error code 0 means success; any other code, or a null location, ends in
                    // loadSavedCity.
                    if (errorCode == 0) {
                        //定位成功回调信息
                        String city = amapLocation.getCity();
                        // Saving the city here lets loadSavedCity show it on a later visit without
                        // location permission.
                        PrefsUtil.put("file_common", "common_city", city);
                        tvCity.setText(city);
                        LogUtil.log("in_http一直在定位吗？");
                        presenter.loadHomeIndex(city);
                    } else {
                        // On failure the saved city or the default one is shown and loaded.
                        loadSavedCity();
                        StringBuffer sb = new StringBuffer();
                        //定位失败的的情况，获取错误信息的方式
                        sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                        sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                        sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                        // The code, error info and location detail are only logged; the user sees
                        // the fallback city, not an error text.
                        LogUtil.log("in_http" + sb.toString());
                    }
                } else {
                    loadSavedCity();
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void startLocation() {
        // Locates once per page: the permission answer and loadCity may both ask.
        if (locationClient == null) initLocation();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.tv_city, R.id.view_switcher})
    void onClick(View view) {
        switch (view.getId()) {
            // The current label goes to CityActivity as the location extra.
            case R.id.tv_city:
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("location", tvCity.getText().toString());
                // Started through the activity, so the result lands in the activity's
                // onActivityResult and reaches this fragment only if the activity passes it on.
                getActivity().startActivityForResult(intent, REQUEST_CODE_CITY);
                break;
            case R.id.view_switcher:
                UserCaseActivity.start(getActivity());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data is applied. The chosen city is shown and loaded
        // but not written to preferences.
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("city");
                tvCity.setText(city);
                presenter.loadHomeIndex(city);
            }
        }
    }

    @Override
    public void showIndex(IndexBean dataBean) {
        // A null index leaves the whole page as it was.
        if (dataBean == null) return;
        // Phone and hours are set on every load. Each list below replaces its previous content
        // only when the new list is non-empty, so an empty list keeps the old items.
        tvTel.setText(dataBean.getServiceTel());
        tvTime.setText(dataBean.getServiceTime());
        List<IndexBean.BannerBean> banners = dataBean.getBanner();
        if (banners != null && banners.size() != 0) {
            setupBanner(banners);
        }
        List<IndexBean.PurposeBean> purposeBeans = dataBean.getPurpose();
        if (purposeBeans != null && purposeBeans.size() != 0) {
            insuranceAdapter.setItems(purposeBeans);
        }
        List<IndexBean.ServiceBean> serviceBeans = dataBean.getService();
        if (serviceBeans != null && serviceBeans.size() != 0) {
            serviceAdapter.setItems(serviceBeans);
        }
        List<IndexBean.UserCaseBean> caseBeans = dataBean.getUserCase();
        // Without user cases, the switcher keeps whatever it was already showing.
        if (caseBeans == null || caseBeans.size() == 0) return;
        // The factory adds the switcher's two views, so it is set on the first load only; a later
        // load stops the old rotation first.
        if (userCaseSwitcher != null) userCaseSwitcher.stop();
        if (viewSwitcher.getChildCount() == 0) viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // Inflated with no parent; the ViewSwitcher adds the returned view itself.
                return getActivity().getLayoutInflater().inflate(R.layout.layout_user_case, null);
            }
        });
        // A new switcher object is made on each load, and onDestroyView or the next load stops it.
        userCaseSwitcher = new UserCaseSwitcher(viewSwitcher, caseBeans);
        userCaseSwitcher.start();
    }


    /**
     * 配置轮播图
     */
    private void setupBanner(final List<IndexBean.BannerBean> bannerList) {
        // Banner titles are left blank. Only images are drawn, with the default banner picture as
        // placeholder.
        BannerAdapter<IndexBean.BannerBean> bannerAdapter = new BannerAdapter<IndexBean.BannerBean>(bannerList) {

            @Override
            protected void displayText(TextView tvTitle, IndexBean.BannerBean entity) {
            }

            @Override
            public void displayImage(ImageView imageView, IndexBean.BannerBean entity) {
                ImageLoader.loadImageWithPlaceholder(getActivity(), entity.getImgUrlText(), imageView, R.mipmap.ic_img_def_banner);
            }
        };
        banner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter shows, captured when this banner
                // setup ran.
                IndexBean.BannerBean item = bannerList.get(position);
                if (item == null) return;
                // Type 1 is for display only, 2 to 4 open aimUrl in WebViewActivity, and other
                // types do nothing.
                switch (item.getType()) {
                    case 1:
                        //普通轮播图
                        break;
                    case 2:
                    case 3:
                    case 4:
                        //跳转url
                        WebViewActivity.start(getActivity(), item.getAimUrl());
                        break;
                }
            }
        });
        banner.setBannerAdapter(bannerAdapter);
        // Called after the new adapter is set, so the banner redraws from the new list.
        banner.notifyDataChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client exists only if location was started, so it is destroyed only then.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Stops the rotation so it does not keep driving views that are being torn down.
        if (userCaseSwitcher != null) {
            userCaseSwitcher.stop();
        }
    }


}
