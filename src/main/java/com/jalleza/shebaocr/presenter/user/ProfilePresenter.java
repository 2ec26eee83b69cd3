/*
 * Drives the profile-completion screen. Two methods request runtime permissions through
 * RxPermissions and open the camera or the album when granted. uploadAvatar sends an image file
 * and shows the returned ImageBean, and updateNameOrAvatar validates and saves a nickname, an
 * avatar path or both. Permission results go through addDisposable and network calls through
 * subscribe, so the base presenter holds both kinds of subscription.
 */
package com.jalleza.shebaocr.presenter.user;

import android.Manifest;
import android.text.TextUtils;

import com.jalleza.shebaocr.contract.user.ProfileContract;
import com.jalleza.shebaocr.base.BasePresenter;
import com.jalleza.shebaocr.component.RxBus;
import com.jalleza.shebaocr.rx.observer.HttpObserver;
import com.jalleza.shebaocr.model.DataRepository;
import com.jalleza.shebaocr.model.bean.ImageBean;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/*
 * 完善用户资料
 */
public class ProfilePresenter extends BasePresenter<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    private DataRepository model;

    @Inject
    public ProfilePresenter(DataRepository model) {
        this.model = model;
    }

    @Override
    public void requestCameraPermission(RxPermissions rxPermissions) {
        // RxPermissions.request emits one Boolean that is true only when every listed permission
        // is granted, so denying either camera or storage shows the toast instead of opening the
        // camera.
        addDisposable(false, rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        handlePermission(granted);
                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            LogUtil.log("in_httpcamera~~~~~~~~~~~~~~~~~~~~");
                            view.openCamera();
                        } else {
                            view.showToast("拍照需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void requestAlbumPermission(RxPermissions rxPermissions) {
        // The album flow asks only for write storage, while the camera flow asks for camera plus
        // read storage.
        addDisposable(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        handlePermission(granted);
                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            view.openAlbum();
                        } else {
                            view.showToast("相册需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void uploadAvatar(File file) {
        subscribe(model.uploadImage("other/upImg", file), new HttpObserver<ImageBean>(view, "other/upImg") {
            @Override
            public void onNext(ImageBean imageBean) {
                handleImage(imageBean);
            }

            public void handleImage(ImageBean imageBean) {
                // A null bean ends the handler silently, with no toast and no header update.
                if (imageBean == null) {
                    return;
                }
                ToastUtil.show("上传成功");

                view.showHeader(imageBean);
            }
        });
    }

    @Override
    public void updateNameOrAvatar(final String nickName, String avatarUrl) {
        // At least one field must be given; TextUtils.isEmpty treats null and empty strings alike
        // as missing.
        if (TextUtils.isEmpty(avatarUrl) && TextUtils.isEmpty(nickName)) {
            ToastUtil.show("请设置头像或昵称");
            return;
        }
        // A nickname of 1 to 3 characters is rejected: for example 'abc' has length 3 and stops
        // here, while 'abcd' passes. An empty nickname skips this check when an avatar is given.
        if (!TextUtils.isEmpty(nickName) && nickName.length() < 4) {
            ToastUtil.show("昵称不能少于4个字符");
            return;
        }

        // Only non-empty values go into the map, so the request carries img_path, nickname or
        // both, never an empty field.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(avatarUrl)) {
            params.put("img_path", avatarUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickname", nickName);
        }
        subscribe(model.requestOperationWithParams("user/setNameOrImg", params), new HttpObserver<Object>(view, "user/setNameOrImg") {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                ToastUtil.show("设置成功！");
                // Event 12 is posted on the shared RxBus before the view closes, so other
                // subscribers get it even though this screen goes away.
                RxBus.getDefault().post(12);
                view.close();
            }
        });
    }
}
