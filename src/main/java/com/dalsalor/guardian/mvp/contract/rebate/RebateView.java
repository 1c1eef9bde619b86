package com.dalsalor.guardian.mvp.contract.rebate;

import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;

import java.util.List;

/**
 * View of the rebate application as RebateApplyPresenter calls it; the screen's own names are the
 * abstract ones.
 */
public interface RebateView extends com.jess.arms.mvp.IView {
    // 提交成功, 打开返利记录
    void openRebateList();

    void showRebates(List<RebatePlatformResult.DataBean> platforms, boolean popup);

    default void onSubmitSuccess() {
        openRebateList();
    }

    default void showPlatforms(List<RebatePlatformResult.DataBean> platforms, boolean popup) {
        showRebates(platforms, popup);
    }

    default void showRebateResult(String result) {
        showMessage(result);
    }

    default void showError(String message) {
        showMessage(message);
    }
}
