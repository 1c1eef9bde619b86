/*
 * Drives the home screen: each public method asks HomeContract.Model for one piece of data, runs
 * the request on the io scheduler and hands the reply to the view on the Android main thread.
 * requestHomeData turns the server's plates into a flat list of typed HomeEntity rows, each
 * preceded by a divider row, and saves the reply in preferences under "home". loadCachedHomeData
 * rebuilds the same list from that key without a network call. Banners, recent paid games, comment
 * submission and user awards are separate one-shot requests. Only home-data requests are tracked
 * for disposal.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.simple.eventbus.EventBus;

/**
 * 通过MVP框架实现的Home页面Presenter
 */

public class HomePresenter extends com.jess.arms.mvp.BasePresenter<HomeContract.Model, HomeContract.View2> {

    /**
     * Collaborators are held only until onDestroy() runs, which clears all four after super.onDestroy().
     * Application is the only one read later, by the home-data cache, so methods that use it must
     * not run after onDestroy().
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    private boolean hasLoaded = false;

    /**
     * Collects the subscription of every requestHomeData call; onDestroy clears it before the base
     * teardown, which disposes pending home loads so their consumers no longer run.
     */
    private final io.reactivex.disposables.CompositeDisposable homeRequests = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Only stores the collaborators; no request starts here, so the view gets nothing until one of
     * the load methods is called.
     */
    public HomePresenter(HomeContract.Model model, HomeContract.View2 rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Disposing first stops in-flight home loads before the base teardown runs, so their
        // consumers are not called afterwards.
        homeRequests.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Loads the home plates for the given type, caches the reply and shows the mapped rows. A
     * reply with code 0 replaces the rows sent to the view, and any other code shows the server
     * message instead. After either case the notice-window request may be posted. A network
     * failure that survives the retries shows the empty state.
     */
    public void requestHomeData(String type) {
        // The second model argument is the request value turned into a string. RetryWithDelay(2,
        // 0) resubscribes up to twice with no wait, so the error consumer sees only the third
        // failure.
        homeRequests.add(mModel.loadHomeData(type, ""+ AppUtils.getRequestValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new Consumer<HomeDataResult>() {
                    @Override
                    public void accept(HomeDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            String json = result.toString();
                            // The reply is saved before mapping, so the cache holds the latest
                            // code-0 reply even if mapping later throws; loadCachedHomeData reads
                            // the same key back with Gson.
                            PreferenceUtils.putString(application,"home",json);
                            List<HomeEntity> data = new ArrayList<>();

                            LogUtils.prepare();
                            LogUtils.log("size",result.getData().size()+"");

                            // Walks the plates in server order. Each accepted plate yields exactly
                            // two rows, a divider and then the plate row, so three accepted plates
                            // give six rows. Plates that meet neither condition add nothing.
                            for (int i = 0; i < result.getData().size(); i++) {
                                HomeDataResult.DataBean entry = result.getData().get(i);
                                // A plate with items takes its row type from the platekey of its
                                // first item only; the rest of the list is not consulted.
                                if (entry.getList() != null && entry.getList().size() > 0) {
                                    String platekey = entry.getList().get(0).getPlatekey();
                                    HomeEntity newEntry = new HomeEntity();
                                    // Type 15 is the fallback: a platekey not matched below keeps
                                    // it, and so does "banner", which is still added as a row
                                    // after also being sent to showPlateBanners.
                                    newEntry.setType(15);
                                    newEntry.setData(entry);
                                    // Example: a first item with platekey "yearbest" sets type 10,
                                    // the same as "monthbest", while "todayopen" falls into the
                                    // shared group and gets type 17.
                                    switch (platekey) {
                                        case "newgame":
                                            newEntry.setType(6);
                                            break;
                                        case "hottvgame":
                                            newEntry.setType(13);
                                            break;
                                        case "girlmost":
                                            newEntry.setType(8);
                                            break;
                                        case "popularnew":
                                        case "highlyspeak":
                                        case "todayopen":
                                        case "boymost":
                                        case "richcamp":
                                        case "anotherspace":
                                        case "threekingdoms":
                                        case "btgame":
                                        case "herogame":
                                        case "legendgame":
                                            newEntry.setType(17);
                                            break;
                                        case "lowspend":
                                            newEntry.setType(9);
                                            break;
                                        case "monthbest":
                                            newEntry.setType(10);
                                            break;
                                        case "yearbest":
                                            newEntry.setType(10);
                                            break;
                                        case "strategygame":
                                            newEntry.setType(11);
                                            break;
                                        case "cardgame":
                                            newEntry.setType(12);
                                            break;
                                        case "mostplay":
                                            newEntry.setType(5);
                                            break;
                                        case "banner":
                                            mRootView.showPlateBanners(entry.getList());
                                            break;
                                    }

                                    HomeEntity divider = new HomeEntity();
                                    divider.setType(15);
                                    data.add(divider);
                                    data.add(newEntry);
                                } else if (entry.getList2() != null && entry.getList2().size() == 2 && entry.getList2().get(0).size() > 2) {
                                    HomeEntity divider = new HomeEntity();
                                    divider.setType(15);
                                    data.add(divider);
                                    HomeEntity newEntry = new HomeEntity();
                                    newEntry.setType(10);
                                    newEntry.setData(entry);
                                    data.add(newEntry);
                                }
                            }

                            // Called even when no plate qualified, so the view then receives an
                            // empty list.
                            mRootView.showHomeEntries(data);
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }

                        // Runs after either branch of the code check but not on a network error;
                        // it posts true with the tag "request_notice_window" while
                        // AppConstants.noticeWindowShown is false.
                        if (!AppConstants.noticeWindowShown) {
                            EventBus.getDefault().post(true, "request_notice_window");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mRootView is null-checked here but not on the success path.
                        if(mRootView != null){
                            mRootView.showEmpty();
                        }
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * Sends a comment form for targetId as the logged-in user, with request type "1". A logged-out
     * user gets a message and no request is made. On code 0 the text shown is the reply's data
     * field, otherwise its msg. Transport errors show a fixed network message if the view is still
     * attached. The subscription is not added to homeRequests, so onDestroy does not cancel it.
     */
    public void submitComment(String targetId,
                              String content,
                              String contentTitle,
                              List<String> pictures,
                              String starLevel,
                              String isNicknameShow) {

        if(!GuardianApplication.isLoggedIn()){
            mRootView.showMessage("请先登录");
            return;
        }
        String userId = GuardianApplication.getUserData().getId() ;
        String requestType = "1";
        mModel.submitForm(requestType, userId
                ,""+AppUtils.getRequestValue(),
                targetId,content,contentTitle,pictures,starLevel,isNicknameShow)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode()==0){
                            mRootView.showMessage(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView !=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 加载 banner 数据
     */
    public void loadBanners() {

        // Banners and link images are forwarded independently and only when non-empty, so an empty
        // banner list leaves the banner view as it was while link images still update. A non-zero
        // code shows the server message; a network error shows the empty state.
        mModel.loadHomeHeader(""+AppUtils.getRequestValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeHeaderResult>() {
                    @Override
                    public void accept(HomeHeaderResult result) throws Exception {
                        if(result.getCode()== 0){
                            if(result.getData().getBanner().size()>0){
                                mRootView.showBanners(result.getData().getBanner());
                            }
                            if(result.getData().getLinkimg().size()>0){
                                mRootView.showLinkImages(result.getData().getLinkimg());
                            }
                        }else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView !=null){
                            mRootView.showEmpty();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载最近支付的游戏
     */
    public void loadRecentPayGames(String size) {
        // A guest is sent as user id "0", so the request also runs when nobody is logged in.
        String userId;
        if(GuardianApplication.isLoggedIn()){
            userId = GuardianApplication.getUserData().getId();
        }else {
            userId = "0";
        }

        // size is passed to the model unchanged; the same two immediate retries as in
        // requestHomeData apply.
        mModel.loadRecentPayGame(userId,""+AppUtils.getRequestValue(),size)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecentPayGame>() {
                    @Override
                    public void accept(RecentPayGame game) throws Exception {
                        if(game.getCode() == 0){
                            // Each order becomes a GamesItem of type 0. A code-0 reply with null
                            // data still calls showGames with an empty list. Non-zero codes, and
                            // errors after the retries, leave the view untouched apart from a
                            // printed stack trace.
                            List<GamesItem> data = new ArrayList<>();
                            if (game.getData() != null) {
                                for(RecentPayGame.Order order : game.getData()){
                                    GamesItem gameItem = new GamesItem();
                                    gameItem.order = order;
                                    gameItem.setType(0);
                                    data.add(gameItem);
                                }
                            }
                            mRootView.showGames(data);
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
     * Uses the same platekey-to-type mapping and list2 rule as requestHomeData, so a change to one
     * must be mirrored in the other for cached and live screens to match. If Gson yields null
     * nothing is shown. Any exception while reading or mapping is printed and swallowed, so
     * showHomeEntries is not called for that attempt.
     */
    public void loadCachedHomeData(){
        try{
            String cacheData = PreferenceUtils.getString(application,"home","");
            Gson gson = new Gson();
            HomeDataResult result = gson.fromJson(cacheData,HomeDataResult.class);

            if(result !=null){
                List<HomeEntity> data = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    HomeDataResult.DataBean entry = result.getData().get(i);
                    if (entry.getList() != null && entry.getList().size() > 0) {
                        String platekey = entry.getList().get(0).getPlatekey();
                        HomeEntity newEntry = new HomeEntity();
                        newEntry.setType(15);
                        newEntry.setData(entry);
                        switch (platekey) {
                            case "newgame":
                                newEntry.setType(6);
                                break;
                            case "hottvgame":
                                newEntry.setType(13);
                                break;
                            case "girlmost":
                                newEntry.setType(8);
                                break;
                            case "popularnew":
                            case "highlyspeak":
                            case "todayopen":
                            case "boymost":
                            case "richcamp":
                            case "anotherspace":
                            case "threekingdoms":
                            case "btgame":
                            case "herogame":
                            case "legendgame":
                                newEntry.setType(17);
                                break;
                            case "lowspend":
                                newEntry.setType(9);
                                break;
                            case "monthbest":
                                newEntry.setType(10);
                                break;
                            case "yearbest":
                                newEntry.setType(10);
                                break;
                            case "strategygame":
                                newEntry.setType(11);
                                break;
                            case "cardgame":
                                newEntry.setType(12);
                                break;
                            case "mostplay":
                                newEntry.setType(5);
                                break;
                            case "banner":
                                // As on the live path, banner plates go to showPlateBanners and
                                // are also kept as a type-15 row.
                                mRootView.showPlateBanners(entry.getList());
                                break;
                        }

                        HomeEntity divider = new HomeEntity();
                        divider.setType(15);
                        data.add(divider);
                        data.add(newEntry);
                    } else if (entry.getList2() != null && entry.getList2().size() == 2 && entry.getList2().get(0).size() > 2) {
                        HomeEntity divider = new HomeEntity();
                        divider.setType(15);
                        data.add(divider);
                        HomeEntity newEntry = new HomeEntity();
                        newEntry.setType(10);
                        newEntry.setData(entry);
                        data.add(newEntry);
                    }
                }

                mRootView.showHomeEntries(data);
            }
        }catch (Exception ex){
             ex.printStackTrace();
        }
    }

    /**
     * Callers must ensure a user is logged in, because the id is read from
     * GuardianApplication.getUserData() before any request. Code 0 passes the award data to
     * showAwards and other codes show msg. Transport errors show a fixed network message when the
     * view is attached.
     */
    public void loadUserAward() {
        String userId = GuardianApplication.getUserData().getId();
        String requestType = "1";
        mModel.loadUserAward(""+AppUtils.getRequestValue(),requestType,userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserAwardResult>() {
                    @Override
                    public void accept(UserAwardResult result) throws Exception {
                        if(result.getCode()==0){
                            mRootView.showAwards(result.getData());
                        }else{
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView !=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }
}
