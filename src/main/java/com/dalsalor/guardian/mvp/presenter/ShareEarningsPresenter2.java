/*
 * Drives two requests for shared-user data: an earnings summary and a paged list of users. Both
 * first reject an empty token and then an empty id, showing a different message for each, before
 * calling the model with the fixed value "1" as the second argument. Requests run on the io
 * scheduler, and their results are handled on the Android main thread. The earnings result is
 * passed to the view whole, while the list result becomes a list, the empty state or a message.
 * Failures end the view's refresh state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * 〈一句话功能简述〉分享收益实现层
 * <p>
 */
public class ShareEarningsPresenter2 extends com.jess.arms.mvp.BasePresenter<ShareUserContract.Model, ShareUserContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ShareEarningsPresenter2(ShareUserContract.Model model,
                                   ShareUserContract.View2 rootView,
                                   me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
                                   Application application,
                                   ImageLoader imageLoader,
                                   com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.iErrorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.iErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取分享收益
     *
     * @param token
     * @param id
     */
    public void requestShareEarnings(String token, String id) {
        // TextUtils.isEmpty treats both null and "" as empty. The token is checked first, so when
        // both values are empty only the token message appears and no request is made.
        if (TextUtils.isEmpty(token)) {
            mRootView.showMessage("获取id失败");
        } else if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取用户id失败");
        } else {
            // The second argument is the same fixed "1" that requestShareUserList sends.
            mModel.loadShareEarnings(token, "1", id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<ShareEarningsResult>() {
                        @Override
                        public void accept(ShareEarningsResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The whole result object goes to the view, not just its data
                                // field.
                                mRootView.showShareEarnings(result);
                            } else {
                                // A non-zero code shows a fixed text, not a message from the
                                // server.
                                mRootView.showMessage("获取分享用户数据失败");
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request ends the refresh state and shows a fixed text. The
                            // call is skipped when mRootView is null.
                            if (mRootView != null) {
                                mRootView.onRefreshDone();
                                mRootView.showMessage("获取分享用户数据失败");
                            }
                        }
                    });
        }
    }

    /**
     * 分页 分享用户列表
     *
     * @param token
     * @param id
     * @param page
     */
    public void requestShareUserList(String token, String id, String page, final boolean isLoadMore) {
        // The validation order matches requestShareEarnings: token first, then id.
        if (TextUtils.isEmpty(token)) {
            mRootView.showMessage("获取id失败");
        } else if (TextUtils.isEmpty(id)) {
            mRootView.showMessage("获取用户id失败");
        } else {
            // page is forwarded as text without parsing. isLoadMore goes to the model and is
            // passed again to showShareUsers.
            mModel.loadShareUsers(token, "1", id, page, isLoadMore)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<ShareUserListResult>() {
                        @Override
                        public void accept(ShareUserListResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On success, a list size above 0 (for example 3) shows the users,
                                // and a size of 0 shows the empty state.
                                if (result.getData().getData().size() > 0) {
                                    mRootView.showShareUsers(result.getData().getData(), isLoadMore);
                                } else {
                                    mRootView.showEmpty();
                                }
                            } else {
                                // A non-zero code shows this fixed text and does not end the
                                // refresh state; only the error path below does that.
                                mRootView.showMessage("获取分享用户列表失败");
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors only end the refresh state. The call is skipped when mRootView is
                            // null.
                            if (mRootView != null) {
                                mRootView.onRefreshDone();
                            }
                        }
                    });
        }
    }
}
