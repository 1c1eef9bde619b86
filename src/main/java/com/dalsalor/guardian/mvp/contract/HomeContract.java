package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;

import java.util.List;

public interface HomeContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showEmpty();

        void showMessage(String message);

        void showListData(List<HomeDataResult.DataBean.ListBean> data);

        void showLinkImages(List<HomeHeaderResult.DataBean.LinkimgBean> data);

        /**
         * Takes HomeEntity items rather than result beans, so data is mapped before it reaches the
         * view.
         */
        void showHomeEntries(List<HomeEntity> data);

        void showAwards(List<UserAwardResult.DataBean> data);

        void showBanners(List<HomeHeaderResult.DataBean.BannerBean> data);

        /**
         * Takes GamesItem entities rather than a bean from a result, so the caller converts the
         * data first.
         */
        void showGames(List<GamesItem> homeGames);

    }

    interface Model extends com.jess.arms.mvp.IModel {
        // 头部信息
        io.reactivex.Observable<HomeHeaderResult> loadHomeHeader(String userId);

        // 首页
        io.reactivex.Observable<HomeDataResult> loadHomeData(String userId, String pageNum);

        // 用户奖品
        io.reactivex.Observable<UserAwardResult> loadUserAward(String userId, String token, String gameId);

        // 申请预约单
        io.reactivex.Observable<BaseResult> submitForm(String accountType, String account, String phoneNum, String qq, String channelId, String componentId, List<String> payImgs, String paymentCurrency, String gameId);

        //充值
        io.reactivex.Observable<RecentPayGame> loadRecentPayGame(String userId, String token, String gameId);

    }
}
