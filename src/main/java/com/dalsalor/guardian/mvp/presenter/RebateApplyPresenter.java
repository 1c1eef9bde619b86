/*
 * Handles a rebate application form. submitRebate checks the fields one at a time in a fixed order
 * and stops at the first failure with a prompt; only then does it send the form, the user id and
 * the device id through the RebateContract model. loadRebatePlatforms fetches the platform list
 * for a game and hands it to the view. Both requests run on the io scheduler and report on the
 * main thread, and loadPlatforms and commitRebate simply forward to these two methods. onDestroy
 * releases the stored collaborators after the base class teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.rebate.RebateContract;
import com.dalsalor.guardian.mvp.contract.rebate.RebateView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RebateApplyPresenter extends BasePresenter<RebateContract, RebateView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public RebateApplyPresenter(RebateContract model, RebateView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 提交申请
     */
    public void submitRebate(String paytype,
                             String gmid,
                             String gameUid,
                             String gameRole,
                             String gameServerName,
                             String gamePaynum,
                             String remark) {
        // With no logged-in user the method returns without any prompt or request.
        if (GuardianApplication.isLoggedIn()) {
            // The checks follow form order, so if both the platform and the game account are
            // empty, only the platform prompt is shown.
            if (TextUtils.isEmpty(paytype)) {
                mRootView.showMessage("请选择平台");
                return;
            }
            if (TextUtils.isEmpty(gmid)) {
                mRootView.showMessage("获取游戏id异常,请重新进入该页面");
                return;
            }
            if (TextUtils.isEmpty(gameUid)) {
                mRootView.showMessage("请输入游戏账号");
                return;
            }
            if (TextUtils.isEmpty(gameRole)) {
                mRootView.showMessage("请输入完整的角色名称");
                return;
            }
            if (TextUtils.isEmpty(gameServerName)) {
                mRootView.showMessage("请输入所在游戏区服");
                return;
            }
            if (TextUtils.isEmpty(gamePaynum)) {
                mRootView.showMessage("请输入该游戏今日总充值金额");
                return;
            }else{
                // The amount must parse as a positive int: "100" passes, while "0" or "-5" gets
                // the non-positive prompt. "12.5", "abc" or a number above Integer.MAX_VALUE
                // throws NumberFormatException and gets the invalid-amount prompt. The string as
                // typed, not the parsed int, is what gets sent.
                try {
                    int i = Integer.parseInt(gamePaynum);
                    if (i <= 0){
                        mRootView.showMessage("输入的充值金额不能小于0");
                        return;
                    }
                }catch (Exception e){
                    mRootView.showMessage("请输入正确的金额");
                    return;
                }
            }
            // The remark is required too, so an empty remark blocks submission even when every
            // other field is valid.
            if (TextUtils.isEmpty(remark)) {
                mRootView.showMessage("请输入备注");
                return;
            }

            // The user id is read from the logged-in user's data. Concatenating with "" turns
            // whatever getDeviceId returns into text, so a null result would become the string
            // "null".
            String useId = GuardianApplication.getUserData().getId();
            String devic = AppUtils.getDeviceId() + "";
            mModel.applyRebate(devic,useId,paytype,gmid,gameUid,gameRole,gameServerName,gamePaynum,remark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // On code 0 the view first gets onSubmitSuccess and then
                            // showRebateResult with the response data, in that order; any other
                            // code shows the server's message.
                            if (baseResult.getCode() == 0){
                                mRootView.onSubmitSuccess();
                                mRootView.showRebateResult(baseResult.getData());
                            }else {
                                mRootView.showError(baseResult.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every thrown error is reported with the same fixed network-error
                            // message, and only after checking that the view is not null.
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * 加载返利平台
     */
    public void loadRebatePlatforms(String gmid,boolean isRefresh) {
        // The device id is converted to text the same way as in submitRebate; gmid is passed
        // through unchecked.
        String devic = AppUtils.getDeviceId() + "";
        mModel.getRebatePlatforms(devic,gmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RebatePlatformResult>() {
                    @Override
                    public void accept(RebatePlatformResult rebatePlatformResult) throws Exception {
                        // Only code 0 reaches the view. A non-zero code is ignored, and the error
                        // consumer only prints the stack trace, so the user sees nothing on
                        // failure.
                        if (rebatePlatformResult.getCode() == 0){
                            mRootView.showPlatforms(rebatePlatformResult.getData(),isRefresh);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Forwards to loadRebatePlatforms with the same arguments.
     */
    public void loadPlatforms(String gmid, boolean isRefresh) {
        loadRebatePlatforms(gmid, isRefresh);
    }

    /**
     * Forwards to submitRebate, so the same login check and field validation apply.
     */
    public void commitRebate(String paytype, String gmid, String gameUid, String gameRole, String gameServerName, String gamePaynum, String remark) {
        submitRebate(paytype, gmid, gameUid, gameRole, gameServerName, gamePaynum, remark);
    }
}
