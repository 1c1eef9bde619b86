/*
 * Drives a user service screen. It loads service data, VIP state and VIP details, the user's
 * awards and balance, and it submits a problem report with image paths and contact details. Every
 * request is an RxJava stream from UserServiceContract.Model, run on the io scheduler and handled
 * on the main thread, with code 0 meaning success. Member ids come from GuardianApplication's
 * current user, except in loadUserService, which takes one as an argument. Some reads retry on
 * error through RetryWithDelay. loadBalance also writes the balance into the stored user and the
 * "user" preference.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UserServicePresenter4 extends BasePresenter<UserServiceContract.Model, UserServiceContract.UserServiceView> {
    /**
     * Injected helpers held until onDestroy sets them to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public UserServicePresenter4(UserServiceContract.Model model, UserServiceContract.UserServiceView rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; the injected references are then dropped.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 加载用户服务数据
     */
    public void loadUserService(String memberId){
        // A null or empty id returns quietly, with no message and no request.
        if(TextUtils.isEmpty(memberId))
            return;
        // RetryWithDelay(2, 0) resubscribes after an error up to two more times with no wait, so
        // the error consumer runs only once the retries are used up.
        mModel.getUserService(memberId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        // A failed code goes to showError rather than showMessage.
                        if(result.getCode() == 0){
                            //成功
                            mRootView.showUserService(result.getData());
                        }else{
                            //失败
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is checked because it may be cleared by then. Unlike the other
                        // error paths here, nothing is printed.
                        if(mRootView != null){
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 提交评论
     */
    public void submitComment(String categoryId,String gameName,String problem,
            List<String> imagesPath,String contactQq,String contactPhone){
        // A logged-out user is told to log in and nothing is sent.
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        String memberId = GuardianApplication.getUserData().getId();
        // The fixed "1", the member id and the app id as a String go before the report fields. The
        // report fields are sent as given, with no checks on them.
        mModel.submitComment("1",memberId,AppUtils.getAppId()+ "",
                categoryId,gameName,problem,imagesPath,contactQq,contactPhone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // Success and failure both end in a plain message: the data text or the server
                // msg.
                if(baseResult.getCode() == 0){
                    mRootView.showMessage(baseResult.getData());
                }else{
                    mRootView.showMessage(baseResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if(mRootView != null){
                    mRootView.showMessage("网络异常");
                }
            }
        });
    }

    /**
     * 刷新余额
     */
    public void loadBalance(){
        // No login check is made, so a current user must exist before this is called.
        String memberId = GuardianApplication.getUserData().getId();
        mModel.getBalance(memberId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // On a non-zero code the view gets getData() as an error, and only when it is not
                // null; getMsg is not used.
                if(baseResult.getCode() == 0){
                    //成功
                    UserDataBean userData = GuardianApplication.getUserData();
                    // The shared user object gets the new balance, and the whole user is saved
                    // again as its toString form under the "user" preference.
                    if(userData != null){
                        userData.setBalance(baseResult.getData());
                        PreferenceUtils.putString(AppUtils.getContext(), "user", userData.toString());
                    }
                    mRootView.showBalance(baseResult.getData());
                }else{
                    //失败
                    if(baseResult.getData() != null)
                        mRootView.showError(baseResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors are only printed; the view is not told.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 检查是否是VIP
     */
    public void checkIsVip(){
        String memberId = GuardianApplication.getUserData().getId();
        // The retry sits after observeOn, so each resubscription sends the whole request again, at
        // most twice, before the error reaches the view.
        mModel.checkVip(AppUtils.getAppId()+"","1",memberId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(new RetryWithDelay(2, 0))
        .subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // Any non-zero code is shown as not VIP, so a server error and a non-member look
                // the same to the view.
                if(baseResult.getCode() == 0){
                    mRootView.showVipState(true);
                }else{
                    mRootView.showVipState(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if(mRootView != null){
                    mRootView.showError("网络异常");
                }
            }
        });
    }

    /**
     * 获取vip详情
     */
    public void loadVipInfo(){
        String memberId = GuardianApplication.getUserData().getId();
        // Same call pattern and retry as checkIsVip, but the result carries the VIP details.
        mModel.getVipInfo(AppUtils.getAppId()+"","1",memberId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(new RetryWithDelay(2, 0))
        .subscribe(new Consumer<GetVipResult>() {
            @Override
            public void accept(GetVipResult getVipResult) throws Exception {
                // On success the details go to the view as returned; a failure shows the server
                // msg as an error.
                if(getVipResult.getCode() == 0){
                    //成功
                    mRootView.showVipInfo(getVipResult.getData());
                }else{
                    mRootView.showError(getVipResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if(mRootView != null){
                    mRootView.showError("网络异常");
                }
            }
        });
    }

    /**
     * 获取用户奖品
     */
    public void loadUserAward(){
        String memberId = GuardianApplication.getUserData().getId();
        // This read has no retry, so one failed call goes straight to the error consumer.
        mModel.getUserAward(AppUtils.getAppId()+"","1",memberId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<UserAwardResult>() {
            @Override
            public void accept(UserAwardResult userAwardResult) throws Exception {
                // Awards are shown as returned on success; other codes show the msg as a plain
                // message.
                if(userAwardResult.getCode() == 0){
                    //成功
                    mRootView.showUserAward(userAwardResult.getData());
                }else{
                    mRootView.showMessage(userAwardResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if(mRootView != null){
                    mRootView.showMessage("网络异常");
                }
            }
        });
    }

    /**
     * 领取奖励: the award is claimed by publishing its share message
     */
    public void addUserAward(String categoryId, String gameName, String problem,
            List<String> imagesPath, String contactQq, String contactPhone) {
        // Forwards all six arguments unchanged, so claiming goes through the same login check,
        // request and messages as submitComment.
        submitComment(categoryId, gameName, problem, imagesPath, contactQq, contactPhone);
    }
}
