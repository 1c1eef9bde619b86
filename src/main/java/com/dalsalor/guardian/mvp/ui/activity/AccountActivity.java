/*
 * Shows the account screen: the avatar, phone number and nickname of the logged-in user, plus
 * entries to change the nickname, the login password and the payment password, and a logout
 * button. Tapping the avatar opens a bottom popup to pick a photo from the album or take one with
 * the camera. Either result is cropped, then passed to the presenter for upload, and the presenter
 * calls back into updateIcon. On M and later the camera path asks for the camera permission first,
 * and the permission callback only reports a refusal. Logout clears the stored user, posts a
 * "login_out" event and resets the global login state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PhotoPicker;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.AccountComponent;
import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账号管理页面
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.AccountView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.account_icon_img)
    RoundImageView mRoundImg;
    @BindView(R.id.account_nickname_layout)
    RelativeLayout mNikeNameLayout;
    @BindView(R.id.account_login_layout)
    RelativeLayout mLoginLayout;
    @BindView(R.id.account_pay_layout)
    RelativeLayout mPayLayout;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.account_username_tv)
    TextView mUserNameTv;
    @BindView(R.id.account_nickname_tv)
    TextView mNickNameTv;
    /**
     * Copied from the application's user data in initData; userId is later sent with every avatar
     * upload.
     */
    private String userPhone;
    private String userNickName;
    /**
     * Created on the first call to showPhotoPopup and reused after that, so its three buttons are
     * looked up only once.
     */
    PopupWindow photoPopup = null;
    Button photoBtn;
    Button cameraBtn;
    Button cancelBtn;
    private String userId;

    /**
     * Each call sets the popup's options and listeners again, dims the window to half alpha and
     * shows the popup at the bottom of the screen, anchored on the tapped view.
     */
    private void showPhotoPopup(View view){
        if (photoPopup == null){
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_photo,null);
            photoBtn = view1.findViewById(R.id.dialog_photo_btn);
            cameraBtn = view1.findViewById(R.id.dialog_camera_btn);
            cancelBtn = view1.findViewById(R.id.dialog_cancel_btn);
            photoPopup = new PopupWindow(view1,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        }
        // These settings run on every show, not only when the popup is created; the non-null
        // background drawable is what allows outside touches to reach the interceptor below.
        photoPopup.setAnimationStyle(R.style.PopupAnimation);
        photoPopup.setTouchable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setFocusable(true);
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        // The dim is undone only by the dismiss listener, so every path that closes the popup must
        // go through dismiss().
        WindowUtils.setBackgroundAlpha(this,0.5f);
        photoPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断如果点击区域超出popupwindow，就关闭弹窗
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    photoPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(AccountActivity.this,1f);
            }
        });
        // The button listeners are attached after the popup is already showing; they are replaced
        // on each call, so only one listener is ever active per button.
        photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

        //相册选择
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPicker.getInstance().openAlbum(AccountActivity.this);
                photoPopup.dismiss();
            }
        });

        //拍照
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission checks only apply from Android M upward; older versions open
                // the camera directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (ActivityCompat.checkSelfPermission(AccountActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                        PhotoPicker.getInstance().openCamera(AccountActivity.this);//拍照
                        photoPopup.dismiss();
                    }else {
                        photoPopup.dismiss();
                        // 照相权限未开启
                        ActivityCompat.requestPermissions(AccountActivity.this,new String[]{Manifest.permission.CAMERA},16);

                    }
                }else {
                    PhotoPicker.getInstance().openCamera(AccountActivity.this);//拍照
                    photoPopup.dismiss();
                }

            }
        });

        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoPopup.dismiss();
            }
        });
    }

    /**
     * Takes strings posted with the tag "update_nick_name" on the main thread and shows them as
     * the nickname, so the screen follows a change made on the nickname page.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "update_nick_name")
    private void getUpdateNickName(String msg){
        mNickNameTv.setText(msg);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        AccountComponent.builder().appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.string_account);
        // getUserData() is read once per field here; the code assumes it is non-null on this
        // screen, unlike updateIcon, which checks for null.
        userId = GuardianApplication.getUserData().getId();
        userPhone = GuardianApplication.getUserData().getPhone();
        userNickName = GuardianApplication.getUserData().getNickname();
        LogUtils.getInstance();
        LogUtils.log("","appUserPhone:" + userPhone + ",appUserNickName:" + userNickName);
        mUserNameTv.setText(userPhone);
        mNickNameTv.setText(userNickName);
        //设置头像
        if (!TextUtils.isEmpty(GuardianApplication.getUserData().getIcon())){
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(GuardianApplication.getUserData().getIcon())
                    .placeholder(R.drawable.user_icon)
                    .errorPic(R.drawable.user_icon)
                    .cacheStrategy(3)
                    .imageView(mRoundImg)
                    .build());
        }

    }

    /**
     * Called by the presenter after a successful upload. It reports success even when icon is
     * empty, but it only reloads the image and saves the cache when a URL came back.
     */
    @Override
    public void updateIcon(String icon) {
        showSuccessMessage("头像上传成功");
        //更新头像.缓存
        if (!TextUtils.isEmpty(icon)){
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(icon)
                    .placeholder(R.drawable.user_icon)
                    .errorPic(R.drawable.user_icon)
                    .cacheStrategy(3)
                    .imageView(mRoundImg)
                    .build());
            // The new URL is written into the in-memory user and also persisted under the "user"
            // key as the bean's toString(), so the avatar survives a restart.
            UserDataBean userData = GuardianApplication.getUserData();
            if (userData != null){
                userData.setIcon(icon);
                PreferenceUtils.put(AppUtils.getContext(),"user",userData.toString());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker decides, from the request and result codes, which callback fires. The album
        // and camera results both go to cropping, and only the crop result leads to an upload.
        PhotoPicker.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onAlbumResult(String path) {
                PhotoPicker.getInstance().cropPhoto(AccountActivity.this,path);
            }


            @Override
            public void onCameraResult(String path) {
                PhotoPicker.getInstance().cropPhoto(AccountActivity.this,path);
            }

            @Override
            public void onCropResult(String path) {
                File file = new File(path);
                // The upload is skipped when the cropped path does not point to an existing
                // regular file.
                if (file.isFile()){
                    mPresenter.uploadIcon(userId,file);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.getInstance();
        LogUtils.log("","requestCode:======" + requestCode);
        // Only the camera request made from the popup is handled; a refusal produces an error
        // toast, and a grant produces nothing here.
        if (requestCode == 16){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                showMessage("照相权限未打开");
            }
        }
    }

    @OnClick({R.id.account_icon_img, R.id.account_nickname_layout, R.id.account_login_layout,
            R.id.account_pay_layout, R.id.btn_quit,R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_icon_img:
                showPhotoPopup(view);
                break;
            case R.id.account_nickname_layout:
                launchActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.account_login_layout:
                launchActivity(new Intent(this, ChangeLoginPwdActivity.class));
                break;
            case R.id.account_pay_layout:
                launchActivity(new Intent(this, PasswordManageActivity.class));
                break;
            case R.id.btn_quit:
                // Logout clears the stored user and sets "gametype" to true. It then broadcasts
                // "login_out" under the same tag so other subscribers can react, and closes this
                // screen without opening any other.
                PreferenceUtils.put(AppUtils.getContext(), "user", "");
                PreferenceUtils.put(AppUtils.getContext(), "gametype", true);
                EventBus.getDefault().post("login_out","login_out");
                AppConstants.loginState = 0;
                AccountActivity.this.finish();
                break;
            case R.id.top_back_btn:
                AccountActivity.this.finish();
                break;
        }
    }

    @Override
    public void killMyself() {
        AccountActivity.this.finish();
    }
}
