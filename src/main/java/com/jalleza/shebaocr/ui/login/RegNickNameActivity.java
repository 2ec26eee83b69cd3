/*
 * Final registration step, where the user sets a nickname, an avatar, or both. NicknameKeyListener
 * filters nickname input, and the done button turns on once either a nickname or an uploaded
 * avatar is present. The avatar comes from the album or the camera through EditHeaderDialog and is
 * passed to the system crop screen. The crop is written to temp.jpg in the photo dir and uploaded
 * by ProfilePresenter, and showHeader then keeps the returned src for updateNameOrAvatar. The skip
 * button just closes the screen.
 */
package com.jalleza.shebaocr.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.base.BaseActivity;
import com.jalleza.shebaocr.component.ImageLoader;
import com.jalleza.shebaocr.contract.user.ProfileContract;
import com.jalleza.shebaocr.model.bean.ImageBean;
import com.jalleza.shebaocr.presenter.user.ProfilePresenter;
import com.jalleza.shebaocr.ui.dialog.EditHeaderDialog;
import com.jalleza.shebaocr.util.AppInitUtils;
import com.jalleza.shebaocr.util.FileUriUtils;
import com.jalleza.shebaocr.util.LogUtil;
import com.jalleza.shebaocr.util.SimpleTextWatcher;
import com.jalleza.shebaocr.util.status.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 注册昵称界面
 */
public class RegNickNameActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.ProfileView {
    /**
     * These request codes tell onActivityResult which of the three started screens has returned.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 5;

    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_header)
    ImageView imgHeader;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    private EditHeaderDialog headerDialog;
    private String imageSrc;
    /**
     * The camera writes to this Uri and its result arrives later in onActivityResult. The Uri is
     * saved in the instance state because the activity can be recreated while the camera is open.
     */
    private Uri cameraUri;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegNickNameActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_nickname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //恢复系统相机的Uri
        super.onCreate(savedInstanceState);
        // Restores the Uri saved under uriCamera, so a camera result that arrives after recreation
        // still has a file to crop.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("uriCamera");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriCamera", cameraUri);
    }

    @Override
    protected void initWidgets() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateDoneButton();
            }
        };
        etNickname.addTextChangedListener(textWatcher);
        etNickname.setKeyListener(new NicknameKeyListener());
        // A DigitsKeyListener would make the keyboard a number pad; the nickname is text.
        etNickname.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 只允许输入汉字、字母和数字
     */
    public class NicknameKeyListener extends DigitsKeyListener {
        /**
         * filter receives each inserted span and keeps it whole only if it is entirely in the
         * isChinese range or entirely letters and digits; otherwise the whole span is replaced by
         * nothing. Example: typing "a" or one Chinese character passes, but pasting "ab中" mixes
         * both kinds and is dropped, as is "_".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (isChinese(source.toString())) {
                return source;
            } else {
                if (isAlphanumeric(source.toString())) {
                    return source;
                } else {
                    return "";
                }
            }
        }
    }

    @OnClick({R.id.tv_done, R.id.tv_jump, R.id.iv_camera})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                // imageSrc is the server src set in showHeader, or null when no avatar has been
                // uploaded.
                presenter.updateNameOrAvatar(etNickname.getText().toString(), imageSrc);
                break;
            case R.id.tv_jump:
                close();
                break;
            case R.id.iv_camera:
                // The dialog and its listeners are built on the first tap only and reused on later
                // taps.
                if (headerDialog == null) {
                    headerDialog = new EditHeaderDialog(this);
                    headerDialog.setOnCameraClickListener(new EditHeaderDialog.OnCameraClickListener() {
                        @Override
                        public void onCameraClick() {
                            presenter.requestCameraPermission(new RxPermissions(RegNickNameActivity.this));
                        }
                    });
                    headerDialog.setOnAlbumClickListener(new EditHeaderDialog.OnAlbumClickListener() {
                        @Override
                        public void onAlbumClick() {
                            presenter.requestAlbumPermission(new RxPermissions(RegNickNameActivity.this));
                        }
                    });
                }
                headerDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, capture or crop stops here, with no further step.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                Log.d("Tianma", "Uri = " + uri);
                // Both the album Uri and the camera Uri go through cropImage, whose result comes
                // back under REQUEST_CROP.
                cropImage(uri);
                break;
            case REQUEST_CAMERA:
                Log.d("Tianma", "UriCamera = " + cameraUri);
                if (cameraUri == null) {
                    return;
                }
                cropImage(cameraUri);
                break;
            case REQUEST_CROP:
                // The crop was told to write to temp.jpg in the photo dir, so that file is
                // uploaded and the result intent's data is not read.
                File file = new File(AppInitUtils.getPhotoDir(), "temp.jpg");
                presenter.uploadAvatar(file);
                break;
        }
    }

    @Override
    public void showHeader(ImageBean bean) {
        // src is kept for updateNameOrAvatar, while the full src is used only to display the
        // image. Enabling done here matches updateDoneButton's rule that an avatar alone is
        // enough.
        imageSrc = bean.getSrc();
        ImageLoader.loadHeaderImage(App.getInstance(), bean.getFullSrc(), imgHeader);
        tvDone.setEnabled(true);
    }

    /**
     * 打开相册
     */
    @Override
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    @Override
    public void openCamera() {
        LogUtil.log("in_httpcamera~~~~~~~~~~~~~~~~~~~~1");
        Log.d("Tianma", "UriCamera = takePhoto");
        File file = new File(AppInitUtils.getPhotoDir(), "camera.jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        LogUtil.log("in_httpcamera~~~~~~~~~~~~~~~~~~~~2");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The Uri is stored in cameraUri before the capture starts, because the REQUEST_CAMERA
        // branch reads this field and not the result intent.
        cameraUri = FileUriUtils.getUriForFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);

        LogUtil.log("in_httpcamera~~~~~~~~~~~~~~~~~~~~3");

    }

    /**
     * 调用系统裁剪
     */
    public void cropImage(Uri uri) {//调用系统裁剪功能
        // Asks for a 1:1 crop frame scaled to 500 by 500 and saved as JPEG to temp.jpg instead of
        // returned in the intent (return-data false). The read and write grants let the crop
        // screen open the source Uri.
        final Intent intent = new Intent("com.android.camera.action.CROP");

        // 授予Uri读写权限
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 500); // 输出图片大小
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //输出裁剪的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppInitUtils.getPhotoDir(), "temp.jpg")));

        startActivityForResult(intent, REQUEST_CROP);

    }

    private void updateDoneButton() {
        // Either value is enough: text alone, an avatar alone, or both turn done on; only when
        // both are empty does it turn off.
        if (!TextUtils.isEmpty(etNickname.getText()) || !TextUtils.isEmpty(imageSrc)) {
            if (!tvDone.isEnabled()) {
                tvDone.setEnabled(true);
            }
        } else {
            if (tvDone.isEnabled()) {
                tvDone.setEnabled(false);
            }
        }
    }

    /**
     * 判断是否是汉字
     */
    public static boolean isChinese(String name) {
        // Each character is matched alone against the one-character class, so a single character
        // outside the range makes the result false.
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        char[] nameChar = name.toCharArray();
        for (int i = 0; i < nameChar.length; i++) {
            boolean result = pattern.matcher(String.valueOf(nameChar[i])).matches();
            if (result == false) return false;
        }
        return true;
    }

    /**
     * 判断是否只含数字和字母
     */
    public static boolean isAlphanumeric(String nickname) {
        // The anchored pattern with + needs at least one character, all ASCII letters or digits:
        // "abc123" passes, while "abc 1" fails on the space.
        String regex = "^[A-Za-z0-9]+$";    //+号表示前面括号内的式子可以出现一次或者多次
        return Pattern.compile(regex).matcher(nickname).matches();

    }

}
