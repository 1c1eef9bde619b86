/*
 * Drives a friends-post upload screen: it searches games, loads a member's default games, submits
 * a post with text and image paths, and refreshes the stored balance. Each request is an RxJava
 * stream from UploadFriendsContract.Model. It runs on the io scheduler and is handled on the
 * Android main thread, where a code of 0 means success and any other code shows the server's msg.
 * Member ids come from GuardianApplication's current user. The balance refresh also writes the new
 * value back into that user and into the "user" preference. The three methods at the end are extra
 * entry points that only delegate to the others.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.contract.UploadFriendsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendSearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FriendGamePresenter2 extends BasePresenter<UploadFriendsContract.Model, UploadFriendsContract.UploadFriendsView> {
    /**
     * Injected helpers held for the presenter's lifetime and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendGamePresenter2(UploadFriendsContract.Model model, UploadFriendsContract.UploadFriendsView rootView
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
        // The base class tears down first; the four injected references are then dropped so the
        // presenter keeps nothing alive after destruction.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 搜索游戏
     */
    public void searchGame(String keyword, String type) {
        // The search runs on the io scheduler and its result comes back on the main thread, the
        // only thread where the view may be touched.
        mModel.searchGame(keyword, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendSearchGameResult>() {
                    @Override
                    public void accept(FriendSearchGameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A non-empty list goes straight to the view; the second argument
                            // depends only on type.
                            if(result.getData() != null && result.getData().getData().size() > 0){
                                // Type "1" passes false to showSearchGames and any other type
                                // passes true.
                                if(type.equals("1")){
                                    mRootView.showSearchGames(result.getData().getData(),false);
                                }else{
                                    mRootView.showSearchGames(result.getData().getData(),true);
                                }
                            }else{
                                // An empty list has two meanings. No data object, or a total of 0,
                                // means nothing matches at all. A positive total means the matches
                                // were on earlier pages: with total 25 and an empty list here, the
                                // view shows its no-more-data state instead of the not-found
                                // message.
                                if(result.getData() == null || result.getData().getTotal() == 0){
                                    mRootView.showMessage("没有查到相关游戏");
                                }else {
                                    mRootView.showNoMoreData();
                                }
                            }
                        } else {
                            // A non-zero code shows the server's own msg text.
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is checked first because the error may arrive after the view
                        // has been cleared; network failures all show the same "network error"
                        // text.
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * 提交动态信息
     */
    public void submitComment(String gameId, String gameName,String content,
            List<String> imagesPath, String roleLevel, String roleName) {
        // The checks run in order and each stops at the first failure with its own message: login,
        // then a chosen game, then some content.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        // Both the game id and the game name must be non-empty, so a game is counted as chosen
        // only when both are set.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameName)) {
            mRootView.showMessage("请选择游戏");
            return;
        }

        // Text made only of spaces counts as empty: "  " with no images is refused, while "  "
        // with one image path passes.
        if (TextUtils.isEmpty(content.trim()) && imagesPath.size() <= 0) {
            mRootView.showMessage("内容不能为空");
            return;
        }
        // The member id comes from the user whose login was just checked.
        String memberId = GuardianApplication.getUserData().getId();
        // The fixed "1" and the app id, made a String by concatenation, go ahead of the post
        // fields in every submission.
        mModel.submitDynamic("1",memberId,AppUtils.getAppId()+"",
                gameId,gameName,content,imagesPath,roleLevel,roleName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                if(baseResult.getCode() == 0){
                    //成功
                    mRootView.showMessage(baseResult.getData());
                    // onSubmitSuccess runs only after a code of 0 and after the server's data text
                    // is shown, so the view can react to a finished post; a failure leaves the
                    // screen as it is.
                    mRootView.onSubmitSuccess();
                }else{
                    //失败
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
     * 加载默认游戏
     */
    public void loadDefaultGames() {
        // A logged-out user gets a login prompt and no request is made.
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String memberId = GuardianApplication.getUserData().getId();
        mModel.getDefaultGames(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendDefaultGameResult>() {
                    @Override
                    public void accept(FriendDefaultGameResult friendDefaultGameResult)
                            throws Exception {
                        // On success the data goes to the view as returned, with no empty check.
                        if(friendDefaultGameResult.getCode() == 0){
                            //成功
                            mRootView.showDefaultGames(friendDefaultGameResult.getData());
                        }else{
                            //失败
                            mRootView.showMessage(friendDefaultGameResult.getMsg());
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
    public void refreshUserBalance(){
        // No login check is made here, so a current user must exist before this is called.
        String memberId = GuardianApplication.getUserData().getId();
        mModel.getBalance(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            //更新余额
                            UserDataBean userData = GuardianApplication.getUserData();
                            // The new balance is written into the shared user object, and the
                            // whole user, in its toString form, is saved under the "user"
                            // preference so later reads see it. If no user is held, only the view
                            // is updated.
                            if(userData != null){
                                userData.setBalance(baseResult.getData());
                                PreferenceUtils.putString(AppUtils.getContext(), "user", userData.toString());
                            }
                            mRootView.showBalance(baseResult.getData());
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

    // The upload screen's names for the calls above.
    public void requestDefaultGame() {
        loadDefaultGames();
    }

    public void requestBalance() {
        refreshUserBalance();
    }

    /**
     * Goes through submitComment, so its login, game and content checks apply before anything is
     * sent.
     */
    public void publish(String gameName, String gameId, String content, List<String> imagesPath, String artType, String money) {
        submitComment(gameName, gameId, content, imagesPath, artType, money);
    }
}
