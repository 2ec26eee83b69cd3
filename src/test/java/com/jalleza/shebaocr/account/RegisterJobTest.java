/*
 * Walks a full registration from the login screen: agreement link, phone, SMS code, password,
 * avatar and nickname. Each step opens the screen the previous one started, waits for the toast
 * produced by the server's answer, and checks what the app saved. For the avatar, the test feeds
 * made-up camera, album and crop results back to the nickname screen with Robolectric's
 * receiveResult, and the upload reads the temp.jpg that the test writes. The final state is read
 * from the server's UserCenter answer, so nickname, password flag and avatar address are all
 * checked where the app stored them.
 */
package com.jalleza.shebaocr.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.jalleza.shebaocr.R;
import com.jalleza.shebaocr.TestSupport;
import com.jalleza.shebaocr.app.App;
import com.jalleza.shebaocr.stubserver.ApiServer;
import com.jalleza.shebaocr.ui.login.LoginActivity;
import com.jalleza.shebaocr.ui.login.RegNickNameActivity;
import com.jalleza.shebaocr.ui.login.RegPwdActivity;
import com.jalleza.shebaocr.ui.login.RegSmsActivity;
import com.jalleza.shebaocr.ui.login.RegisterActivity;
import com.jalleza.shebaocr.util.AppInitUtils;
import com.jalleza.shebaocr.util.PrefsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static com.jalleza.shebaocr.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration: phone, SMS code, password, avatar and nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void registerFromLogin() throws Exception {
        String tel = newTel();
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_reg);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        tap(register, R.id.tv_agreement);
        // The agreement screen is started asynchronously, and its intent carries the agreement
        // address in the url extra.
        TestSupport.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("https://help.example.com/agreement.html", shadowOf(register).getNextStartedActivity().getStringExtra("url"));

        type(register, R.id.et_tel, tel);
        tap(register, R.id.tv_sms);
        TestSupport.await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Activity sms = next(register);
        assertTrue(sms instanceof RegSmsActivity);
        awaitToast("获取验证码成功");
        type(sms, R.id.et_code, ApiServer.lastSmsCode(tel));
        tap(sms, R.id.tv_next);
        awaitToast("注册成功");
        // A successful SMS registration closes the login, register and SMS screens together and
        // saves the phone.
        TestSupport.await(() -> login.isFinishing() && register.isFinishing() && sms.isFinishing());
        assertEquals(tel, PrefsUtil.getString("file_user_info", "user_info_phone_number"));

        // The SMS screen started the password screen before finishing, so its queue still holds
        // that intent.
        Activity pwd = next(sms);
        assertTrue(pwd instanceof RegPwdActivity);
        type(pwd, R.id.et_pwd, "pass1234");
        tap(pwd, R.id.tv_next);
        awaitToast("设置成功");
        TestSupport.await(pwd::isFinishing);
        String hash = PrefsUtil.getString("file_user_info", "hash_pwd");
        assertEquals(64, hash.length());

        Activity nick = next(pwd);
        assertTrue(nick instanceof RegNickNameActivity);
        // Granted before the header dialog so the camera and album choices start their intents at
        // once.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The camera: its photo goes to the crop screen.
        chooseInHeaderDialog(nick, R.id.tv_camera);
        Intent camera = shadowOf(nick).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo directory must exist before the camera writes camera.jpg there, and the file
        // name must not be taken by a directory.
        assertTrue(new File(AppInitUtils.getPhotoDir(), "camera.jpg").getParentFile().isDirectory());
        assertFalse(new File(AppInitUtils.getPhotoDir(), "camera.jpg").isDirectory());
        // A camera result carries no data, so the screen crops the photo at the URI it passed as
        // EXTRA_OUTPUT.
        shadowOf(nick).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(nick).getNextStartedActivityForResult().intent.getData());
        // The album: the picked picture is cropped into temp.jpg, which is uploaded.
        chooseInHeaderDialog(nick, R.id.tv_album);
        Intent album = shadowOf(nick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(nick).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(nick).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Written before the crop result arrives, because the upload reads temp.jpg from the photo
        // directory.
        Files.write(new File(AppInitUtils.getPhotoDir(), "temp.jpg").toPath(), png);
        shadowOf(nick).receiveResult(crop, Activity.RESULT_OK, null);
        awaitToast("上传成功");

        type(nick, R.id.et_nickname, "小明同学");
        tap(nick, R.id.tv_done);
        awaitToast("设置成功！");
        TestSupport.await(nick::isFinishing);

        // Round-tripping through Gson turns the answer into a Map whose numbers are Doubles, which
        // is why is_pwd is compared with 1.0.
        Map<?, ?> user = new Gson().fromJson(new Gson().toJson(call("user/UserCenter").getData()), Map.class);
        assertEquals("小明同学", user.get("nickname"));
        assertEquals(1.0, user.get("is_pwd"));
        String headImg = (String) user.get("head_img");
        // The avatar address lies under the server's upload path for this phone, which proves the
        // file reached the server.
        assertTrue(headImg, headImg.startsWith(TestSupport.server().url() + "upload/" + tel));
    }

    /**
     * Opens the avatar dialog by tapping the camera icon, taps the given choice in it, and waits
     * until that choice has started an activity for result; the caller reads that intent next.
     */
    private static void chooseInHeaderDialog(Activity screen, int choice) {
        tap(screen, R.id.iv_camera);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(choice));
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
    }
}
