package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * Presenter for adding a game friend and loading the user's default game. Both requests go out
 * only when a user is logged in, and both use that user's id.
 */
public class FriendGamePresenter extends com.jess.arms.d.b_2<FriendGameContract.Model, FriendGameContract.View> {
    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private com.jess.arms.widget.imageloader.ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public FriendGamePresenter(FriendGameContract.Model model, FriendGameContract.View view, me.jessyan.rxerrorhandler.a.a_2 handler, Application
                               application, ImageLoader imageLoader, com.jess.arms.c.c appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Calls the superclass a() first, then drops the injected references this presenter holds.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The parameter order differs from the c_3 call below, where gameRole comes before remark.
     * Reordering either signature swaps the two strings with no compile error.
     */
    public void addGameFriend(String gameId, String serverId, String remark, String gameRole, List<String> tags, String contact) {
        // Without a login nothing is sent to c_3; the user only gets a message.
        if(GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            c_3.addGameFriend(uid, gameId, serverId, gameRole, remark, tags, contact)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // Only code 0 counts as success. Any other code shows the server's
                            // message and skips both showResult and showSuccess.
                            if(baseResult.getCode() == 0) {
                                // The returned data is shown before the success notice, so the
                                // view has the result by the time showSuccess runs.
                                d_3.showResult(baseResult.getData());
                                d_3.showSuccess();
                            } else {
                                d_3.showMessage(baseResult.getMsg());
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request is printed and then reported as a network problem,
                            // whatever the cause.
                            throwable.printStackTrace();
                            if(d_3 != null) {
                                d_3.showMessage("网络异常");
                            }
                        }
                    });
        } else {
            d_3.showMessage("请先登录");
        }

    }

    /**
     * This uses the same login guard and code-0 rule as addGameFriend. The returned data goes to
     * showDefaultGame.
     */
    public void loadDefaultGame() {
        if(GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            c_3.loadDefaultGame(uid)
                    .subscribeOn(io.reactivex.e.a_2.b())
                    .observeOn(io.reactivex.a.b.a_2.a())
                    .subscribe(new io.reactivex.b.f<FriendDefaultGameResult>() {
                        @Override
                        public void accept(FriendDefaultGameResult result) throws Exception {
                            if(result.getCode() == 0) {
                                d_3.showDefaultGame(result.getData());
                            } else {
                                d_3.showMessage(result.getMsg());
                            }
                        }
                    }, new io.reactivex.b.f<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(d_3 != null) {
                                d_3.showMessage("网络异常");
                            }
                        }
                    });
        } else {
            d_3.showMessage("请先登录");
        }
    }
}
