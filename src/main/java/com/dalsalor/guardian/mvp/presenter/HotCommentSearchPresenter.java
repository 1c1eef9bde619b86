/*
 * Runs the hot-comment search. It first logs a searchHotComment analytics event with the key and
 * channel id. It then asks mModel for matching hot comments on the io scheduler and hands them to
 * the view on the main thread. The list is shown only for code 0 with at least one entry; every
 * other outcome shows the empty state. onDestroy drops the injected references after the base
 * teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HotCommentSearchPresenter extends com.jess.arms.mvp.BasePresenter<SearchHotCommentContract.Model, SearchHotCommentContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.widget.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public HotCommentSearchPresenter(SearchHotCommentContract.Model model, SearchHotCommentContract.View2 view, me.jessyan.rxerrorhandler.core.RxErrorHandler handler,
                                     Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the four fields stay null afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Only the channel id text and the key go to the model; no user id is sent, whatever the login
     * state.
     */
    public void searchHotComment(String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        // For example, channel 12 becomes the text "12", the same value sent to the model below.
        map.put("cid", ""+ AppUtils.getChannelId());
        map.put("uid", "");
        map.put("account", "");
        map.put("isLogin", "false");
        // Logged before the request starts, so failed or empty searches are counted too.
        MobclickAgent.onEvent(application, "searchHotComment", map);

        mModel.loadSearchHotComments(""+AppUtils.getChannelId(), key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SearchHotCommentResult>() {
                    @Override
                    public void accept(SearchHotCommentResult result) throws Exception {
                        // For example, code 0 with three comments shows them. Code 0 with none, or
                        // any non-zero code, shows the empty state instead.
                        if(result.getCode() == 0 && result.getData().size() > 0) {
                            mRootView.showSearchHotComments(result.getData());
                        } else {
                            mRootView.showEmpty();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed and the view, if still there, shows the empty state.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showEmpty();
                        }
                    }
                });
    }
}
