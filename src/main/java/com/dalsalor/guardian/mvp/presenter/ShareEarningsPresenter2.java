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
public class ShareEarningsPresenter2 extends com.jess.arms.d.b_2<ShareUserContract.Model, ShareUserContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 iErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public ShareEarningsPresenter2(ShareUserContract.Model model,
                                   ShareUserContract.View2 rootView,
                                   me.jessyan.rxerrorhandler.a.a_2 errorHandler,
                                   Application application,
                                   ImageLoader imageLoader,
                                   com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.iErrorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls the parent first, then drops all four injected references. Any code that reads them
     * after this sees null.
     */
    @Override
    public void a() {
        super.a();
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
        // TextUtils.isEmpty treats null and "" alike. The token is checked before the id, so when
        // both are missing only the token message is shown and no request is made.
        if (TextUtils.isEmpty(token)) {
            d_3.a_("获取id失败");
        } else if (TextUtils.isEmpty(id)) {
            d_3.a_("获取用户id失败");
        } else {
            // The constant "1" is always sent as the second argument.
            c_3.loadShareEarnings(token, "1", id)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<ShareEarningsResult>() {
                        @Override
                        public void accept(ShareEarningsResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On success the whole result, not just its data, goes to the
                                // display.
                                d_3.showShareEarnings(result);
                            } else {
                                // Any non-zero code shows a fixed text; the server's message is
                                // not used.
                                d_3.showMessage("获取分享用户数据失败");
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request only ends the refresh state and shows no message.
                            // The call is skipped when d_3 is null.
                            if (d_3 != null) {
                                d_3.onRefreshDone();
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
        // Same guard order as requestShareEarnings: an empty token wins over an empty id, and
        // neither case sends a request.
        if (TextUtils.isEmpty(token)) {
            d_3.a_("获取id失败");
        } else if (TextUtils.isEmpty(id)) {
            d_3.a_("获取用户id失败");
        } else {
            // page is passed as text, unchecked. isLoadMore goes both to the query and to the
            // display, so it can append instead of replace.
            c_3.loadShareUsers(token, "1", id, page, isLoadMore)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<ShareUserListResult>() {
                        @Override
                        public void accept(ShareUserListResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On code 0, the wrapper and its list are read with no null check.
                                // A list of size 0 shows the empty state.
                                if (result.getData().getData().size() > 0) {
                                    d_3.showShareUsers(result.getData().getData(), isLoadMore);
                                } else {
                                    d_3.showEmpty();
                                }
                            } else {
                                // Any non-zero code shows a fixed text rather than the server's
                                // message.
                                d_3.showMessage("获取分享用户列表失败");
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors only end the refresh state. The call is skipped when d_3 is
                            // null.
                            if (d_3 != null) {
                                d_3.onRefreshDone();
                            }
                        }
                    });
        }
    }
}
