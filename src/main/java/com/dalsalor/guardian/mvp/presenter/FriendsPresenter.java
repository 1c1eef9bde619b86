/*
 * requestGameTypes loads the game types for the current user and hands them to the view, and
 * saveLikeTypes sends the user's picks back as one comma-joined string. Only the game-type
 * subscription is kept, in gameTypesDisposable, and onDestroy disposes it before the base
 * teardown. Both requests run on the io scheduler with results on the main thread, and code 0
 * means success.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.contract.gametype.GameTypeModelContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The forum tab: offers the game types once and saves the ones the user likes.
 */
public class FriendsPresenter extends BasePresenter<GameTypeModelContract, FriendsContract.FriendsView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds only the latest requestGameTypes subscription. A second call replaces it, so on
     * destroy only the latest one is disposed.
     */
    private Disposable gameTypesDisposable;

    public FriendsPresenter(GameTypeModelContract model, FriendsContract.FriendsView rootView, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a pending game-type result from arriving during
        // or after the base teardown.
        if (gameTypesDisposable != null) {
            gameTypesDisposable.dispose();
        }
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 游戏类型
     */
    public void requestGameTypes() {
        // The returned Disposable is stored so that onDestroy can cancel this request.
        gameTypesDisposable = mModel.loadGameTypes(GuardianApplication.getUserData().getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameTypeResult>() {
                    @Override
                    public void accept(GameTypeResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showGameTypes(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; the view gets no message and keeps whatever
                        // types it already shows.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 保存喜欢的类型, sent as the ids joined by commas
     */
    public void saveLikeTypes(Set<String> typeIds) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // Two ids are sent: AppUtils.getUserId() as text and the logged-in user's id.
        // TextUtils.join puts commas between the set's items in its iteration order, so {"2","5"}
        // can give "2,5" or "5,2" depending on the Set type.
        mModel.selectGameType(AppUtils.getUserId() + "", GuardianApplication.getUserData().getId(), TextUtils.join(",", typeIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // mRootView is checked because this subscription is not stored and can
                        // finish after onDestroy. On success the data string is shown, otherwise
                        // the msg.
                        if (mRootView != null) {
                            mRootView.showMessage(baseResult.getCode() == 0 ? baseResult.getData() : baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
