/*
 * Declares the avatar and nickname step. Each permission request is matched by a view call that
 * opens the camera or album. uploadAvatar takes a File, and showHeader takes the resulting
 * ImageBean. updateNameOrAvatar takes a nickname and an avatar address as strings.
 */
package com.jalleza.shebaocr.contract.user;

import com.jalleza.shebaocr.base.BaseView;
import com.jalleza.shebaocr.base.Presenter;
import com.jalleza.shebaocr.model.bean.ImageBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Registration, last step: avatar and nickname.
 */
public interface ProfileContract {

    interface ProfileView extends BaseView {

        void showHeader(ImageBean bean);

        void openAlbum();

        void openCamera();
    }

    interface ProfilePresenter extends Presenter<ProfileView> {

        void requestCameraPermission(RxPermissions rxPermissions);

        void requestAlbumPermission(RxPermissions rxPermissions);

        void uploadAvatar(File file);

        void updateNameOrAvatar(String nickName, String avatarUrl);
    }
}
