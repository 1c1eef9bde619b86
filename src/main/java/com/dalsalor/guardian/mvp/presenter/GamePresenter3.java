/*
 * Backs a game search and detail screen. Search, download info, discounts, user service and game
 * account are each fetched through mModel and delivered on the main thread to the View2 view. Most
 * requests carry the app channel id as a decimal string. Platforms come first from a local
 * PlatformManager store, and the network is used only when that store returns nothing. Search also
 * records an analytics event through the injected Application. Failures print a trace and, while
 * the view is set, show either the empty state (search) or a fixed network message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.SearchGameContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GamePresenter3 extends com.jess.arms.mvp.BasePresenter<SearchGameContract.Model, SearchGameContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.widget.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GamePresenter3(SearchGameContract.Model model, SearchGameContract.View2 view, me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application
                          application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references are set to null. Nothing in this
        // class assigns them again.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Records the search with MobclickAgent, then queries with the channel id, the key and a uid
     * taken from the login state.
     */
    public void searchGames(String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        // Concatenating with an empty string turns the channel id into its decimal text; for
        // example, channel 12 becomes "12".
        map.put("cid", ""+AppUtils.getChannelId());
        map.put("uid", "");
        map.put("account", "");
        map.put("isLogin", "false");
        // The event is logged before the request starts, so it counts searches that later fail or
        // return nothing.
        MobclickAgent.onEvent(application, "search", map);
        // Guest default: a logged-out search sends uid "0". A logged-in search replaces it with
        // the user's id.
        String uid = "0";

        if(GuardianApplication.isLoggedIn()) {
            uid = GuardianApplication.getUserData().getId();
        }
        mModel.searchGames(""+AppUtils.getChannelId(), key, uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SearchGameResult>() {
                    @Override
                    public void accept(SearchGameResult result) throws Exception {
                        // A non-zero code and an empty list both lead to showEmpty. Failures are
                        // printed and also lead to showEmpty.
                        if(result.getCode() == 0 && result.getData().size() > 0) {
                            mRootView.showSearchResults(result.getData());
                        } else {
                            mRootView.showEmpty();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null) {
                            mRootView.showEmpty();
                        }
                    }
                });
    }

    /**
     * 获取下载信息
     */
    public void loadDownloadInfo(String gid, String sid) {
        // The fourth argument is always true from this call site. gid and sid are passed through
        // unchanged after the channel id.
        mModel.loadDownloadInfo(""+AppUtils.getChannelId(), gid, sid, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        if(result.getCode() == 0) {
                            List<DownloadInfoResult.DownloadInfo> data = result.getData();

                            // Keeps entries whose status is non-zero, in server order. For
                            // example, statuses 0, 2, 1 leave the entries with 2 and 1. If every
                            // entry has status 0, showDownloadInfo still gets an empty list.
                            List<DownloadInfoResult.DownloadInfo> newData = new ArrayList<>();
                            for(int i = 0; i < data.size(); i++) {
                                if(data.get(i).getStatus() != 0) {
                                    newData.add(data.get(i));
                                }
                            }
                            mRootView.showDownloadInfo(newData);
                        } else {
                            // A non-zero code shows the server's message and no download list.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Cache first: the local store is read on the calling thread, and only a null or empty result
     * starts a network request.
     */
    public void loadPlatforms() {
        PlatformManager pm = new PlatformManager();

        List<Platform> data = pm.loadAll();
        if(data != null && data.size() > 0) {
            // Stored platforms are shown at once, and no request is made.
            mRootView.showPlatforms(data);
        } else {
            // The fetched list goes only to the view; this method does not write it to
            // PlatformManager.
            mModel.loadPlatforms(""+ AppUtils.getChannelId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<PlatformResult>() {
                        @Override
                        public void accept(PlatformResult result) throws Exception {
                            // A non-zero code shows nothing, and a failure shows the network message.
                            if(result.getCode() == 0) {
                                mRootView.showPlatforms(result.getData());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Fetches discounts for the given game and server ids under the channel id. Code 0 shows the
     * data, and other codes show the server message.
     */
    public void loadDiscount(String gid, String sid) {
        mModel.loadDiscounts(""+AppUtils.getChannelId(), gid, sid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult result) throws Exception {
                        if(result.getCode() == 0) {
                            mRootView.showDiscounts(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Needs only the channel id and no login. Its error consumer shows the network message without
     * printing the trace.
     */
    public void loadUserService() {
        mModel.loadUserService(""+AppUtils.getChannelId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if(result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }


    /**
     * Requires a login; the model receives the user id, then sid, then gid.
     */
    public void loadGameAccount(String gid, String sid) {
        if(GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            mModel.loadGameAccount(uid, sid,gid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<GameAccountResult>() {
                        @Override
                        public void accept(GameAccountResult result) throws Exception {
                            if(result.getCode() == 0) {
                                // The whole result object, not just getData(), is passed to the
                                // view.
                                mRootView.showGameAccount(result);
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        } else {
            // Logged out: the fixed prompt is shown and no request is made.
            mRootView.showMessage("请先登录");
        }

    }
}
