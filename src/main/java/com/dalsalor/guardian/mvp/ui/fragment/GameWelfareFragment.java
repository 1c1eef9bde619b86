/*
 * Shows a game's activity text and lets a logged-in user open the rebate submission screen for
 * that game, sending others to login. newInstance stores the game directly in a field rather than
 * in arguments, and initData and the button both skip their work when that field is null. The VIP
 * callbacks of the shared view contract are left empty.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.GameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;

public class GameWelfareFragment extends com.jess.arms.base.BaseFragment<VipPresenter> implements GameDetailContract.GameDetailView {

    @BindView(R.id.tv_welfare_values)
    TextView mWelfareTv;

    @BindView(R.id.btn_welfare)
    TextView mWelfareBtn;
    @BindView(R.id.layout_welfare_title)
    RelativeLayout mWelfareLayout;

    View rootView;
    /**
     * The game this fragment shows and submits, set by newInstance.
     */
    private GameDetailResult.GameMessage gameMessage;

    public static GameWelfareFragment newInstance(GameDetailResult.GameMessage gameMessage_) {
        GameWelfareFragment fragment = new GameWelfareFragment();
        // Not put in the arguments, so a fragment re-created by the system starts with this field
        // null.
        fragment.gameMessage = gameMessage_;

        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_gameinfo_welfare, container, false);
        return rootView;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showVipData(VipParserData parserData, boolean refresh, int num) {

    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (gameMessage != null) {
            // The title and text become visible only for a non-empty activity string; otherwise
            // they keep the visibility set in the layout.
            if (!TextUtils.isEmpty(gameMessage.getActivity())) {
                mWelfareTv.setVisibility(View.VISIBLE);
                mWelfareLayout.setVisibility(View.VISIBLE);
                mWelfareTv.setText(gameMessage.getActivity());
            }
        }

    }


    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects through a GameDetailModule wrapping this fragment as the view, as the VIP
        // fragment does.
        GameDetailComponent.builder().appComponent(appComponent)
                .gameDetailModule(new GameDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.btn_welfare)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_welfare:

                try {
                    // Logged-out users go to login; logged-in users open CommitRebateActivity with
                    // the game's name and id, if a game was given.
                    if (GuardianApplication.isLoggedIn()) {

                        if (null != gameMessage) {
                            Intent intent = new Intent(getActivity(), CommitRebateActivity.class);
                            intent.putExtra("gameName", gameMessage.getName());
                            intent.putExtra("gameId", gameMessage.getGameid());
                            launchActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        launchActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception while building or starting the intent is printed and the tap
                    // has no effect.
                    e.printStackTrace();
                }

                break;
        }
    }
}
