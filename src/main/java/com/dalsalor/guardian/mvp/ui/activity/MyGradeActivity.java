/*
 * Shows a VIP level as a badge image, two formatted text lines, a progress bar and a list of all
 * levels. initData sends a logged-out user to login and closes. Otherwise it requests grade data
 * for the platform and user and attaches the level adapter. GradePresenter answers through
 * showGrade, which fills every widget from one response, or through showEmpty, which only shows a
 * toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMyGradeComponent;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.module.MyGradeModule;
import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.dalsalor.guardian.mvp.presenter.GradePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MyGradeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends com.jess.arms.base.BaseActivity<GradePresenter> implements MyGradeContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.grade_account_tv)
    TextView mGradeTv;
    @BindView(R.id.grade_account_img)
    ImageView mGradeImg;
    @BindView(R.id.grade_progress)
    ProgressBar mGradePro;
    @BindView(R.id.grade_integral_tv)
    TextView mGradeIntegralTv;
    @BindView(R.id.rcv_grade_integral)
    RecyclerView mGradeRcv;
    private MyGradeAdapter levelAdapter;
    /**
     * Kept in step with the adapter: showGrade clears it and refills it with the response's
     * levels.
     */
    private List<MyGradeResult.DataBean.LevelBean> levels = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_grade;
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter appear as a toast.
        ToastUtils.show(getApplicationContext(), message);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("VIP等级说明");
        // Logged-out users get the login screen and this activity finishes, so no request is made.
        if (!GuardianApplication.isLoggedIn()) {
            //未登陆，则转到登陆界面
            Intent intent = new Intent(MyGradeActivity.this, LoginActivity.class);
            com.jess.arms.utils.UiUtils.startActivity(intent);
            MyGradeActivity.this.finish();
        } else {
            String userId = GuardianApplication.getUserData().getId();
            // The platform id becomes a string by concatenation, e.g. 5 becomes "5"; the request
            // goes out before the adapter is built.
            mPresenter.requestGradeList(AppConstants.PLATFORM_ID + "", userId);


            levelAdapter = new MyGradeAdapter(this, R.layout.rcv_grade_item, levels);
            mGradeRcv.setLayoutManager(new LinearLayoutManager(this));
            mGradeRcv.setAdapter(levelAdapter);
            levelAdapter.bindToRecyclerView(mGradeRcv);
        }
    }

    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMyGradeComponent
                .builder()
                .appComponent(appComponent)
                .myGradeModule(new MyGradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(getApplicationContext(), "网络异常，请检查网络！");
    }

    @Override
    public void showGrade(MyGradeResult.DataBean result) {
        // A null result leaves every widget unchanged.
        if (result == null) {
            return;
        }
        Resources resources = this.getResources();
        // Both texts come from format-string resources: the first takes the current score level,
        // the second the next level and the score still needed.
        String gradeText = String.format(resources.getString(R.string.string_grade_integral), result.getAppuser().getScore_level());
        String integralText = String.format(resources.getString(R.string.string_grade_vip), result.getAppuser().getNext_level(), result.getAppuser().getDiffer_score());
        // Picks the badge for VIP0 to VIP6; any other name keeps the current image, and a null
        // name throws NullPointerException from the string switch.
        switch (result.getAppuser().getVip_name()) {
            case "VIP0":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip0);
                break;
            case "VIP1":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip1);
                break;
            case "VIP2":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip2);
                break;
            case "VIP3":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip3);
                break;
            case "VIP4":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip4);
                break;
            case "VIP5":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip5);
                break;
            case "VIP6":
                mGradeImg.setImageResource(R.drawable.ic_grade_vip6);
                break;
        }
        mGradeTv.setText(gradeText);
        mGradeIntegralTv.setText(integralText);
        // levels and the adapter both receive the new level list.
        levels.clear();
        levels.addAll(result.getLevel());
        levelAdapter.setNewData(result.getLevel());

        // The scores are parsed from strings, so a non-numeric value throws NumberFormatException.
        // The score is truncated to an int before comparison, e.g. "1000.7" becomes 1000.
        float score = Float.parseFloat(result.getAppuser().getScore_level());
        int startScore = Integer.parseInt(result.getAppuser().getStart_score());
        int endScore = Integer.parseInt(result.getAppuser().getEnd_score());
        int differVal_1 = (int) score;
        // differVal_2 is how far the truncated score lies past the start of the current level.
        int differVal_2 = differVal_1 - startScore;
        // At exactly the level start the bar takes the lower value of the level's pair; e.g.
        // startScore 1000 with score 1000 gives 24.
        if (differVal_2 == 0) {
            if (startScore == 0) {
                mGradePro.setProgress(0);
            } else if (startScore == 100) {
                mGradePro.setProgress(8);
            } else if (startScore == 1000) {
                mGradePro.setProgress(24);
            } else if (startScore == 3000) {
                mGradePro.setProgress(40);
            } else if (startScore == 6000) {
                mGradePro.setProgress(56);
            } else if (startScore == 10000) {
                mGradePro.setProgress(72);
            } else if (startScore == 20000) {
                mGradePro.setProgress(96);
            }
        } else if (differVal_2 > 0) {
            // Past the level start the higher value is used: startScore 1000 with score 1500 gives
            // 32. A negative difference, or a start score not listed, leaves the bar as it was.
            if (startScore == 0) {
                mGradePro.setProgress(4);
            } else if (startScore == 100) {
                mGradePro.setProgress(16);
            } else if (startScore == 1000) {
                mGradePro.setProgress(32);
            } else if (startScore == 3000) {
                mGradePro.setProgress(48);
            } else if (startScore == 6000) {
                mGradePro.setProgress(64);
            } else if (startScore == 10000) {
                mGradePro.setProgress(88);
            } else if (startScore == 20000) {
                mGradePro.setProgress(100);
            }
        }
    }
}
