/*
 * Lets the user apply for a rebate on one game. The game id and name arrive as Intent extras, and
 * initData asks the presenter for the game's recharge platforms. showRebates then picks a default
 * platform, caches the list and shows the platform's name, icon and minimum amount. The update
 * button reopens a bottom popup grid from that cache, or reloads with the popup flag set when the
 * cache is empty; picking an entry overwrites platformId and moneyLimit. The commit button reads
 * five fields, checks the amount against moneyLimit and passes everything to the presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.RebateComponent2;
import com.dalsalor.guardian.di.module.RebateModule;
import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.entity.RebatePlatformResult;
import com.dalsalor.guardian.mvp.presenter.RebateApplyPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.RebatePlatformAdapter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the rebate contract; mPresenter is injected in setupActivityComponent and then used
 * by initData and the click handler.
 */
public class CommitRebateActivity extends BaseActivity<RebateApplyPresenter> implements RebateContract.RebateView {

    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.tv_right_title)
    TextView mRightTitleTv;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTv;
    @BindView(R.id.img_game_platform)
    RoundImageView mPlatformImg;
    @BindView(R.id.tv_game_platform)
    TextView mPlatfromTv;
    @BindView(R.id.btn_platform_update)
    TextView mUpdateBtn;
    @BindView(R.id.et_rebate_account)
    EditText mAccountEd;
    @BindView(R.id.et_rebate_role)
    EditText mRoleEd;
    @BindView(R.id.et_rebate_service)
    EditText mServiceEd;
    @BindView(R.id.et_rebate_money)
    EditText mMoneyEd;
    @BindView(R.id.et_rebate_remark)
    EditText mRemarkEd;
    @BindView(R.id.btn_rebate_commit)
    TextView mCommitBtn;
    @BindView(R.id.tv_rebate_tips)
    TextView mRebateTipsTv;

    //底部弹出框
    private PopupWindow platformPopup;
    /**
     * The popup's view, recycler and adapter are rebuilt on every call to showPlatformPopup, so
     * these fields hold only the latest popup.
     */
    private RecyclerView platformRecycler;
    private RebatePlatformAdapter platformAdapter;
    private View platformPopupView;

    private String gameId, gameName; //由 Intent 传入

    /**
     * Cache of the last platform list received. It is created in initData() and refilled by showRebates,
     * so the update button can reopen the picker without a new load.
     */
    List<RebatePlatformResult.DataBean> rebatePlatforms;
    /**
     * Minimum recharge amount of the selected platform. It stays 0 until a list arrives, so until
     * then any non-negative amount passes the check.
     */
    private int moneyLimit;//充值金额门槛
    /**
     * Starts as "6", the id showRebates prefers, and is sent unchanged if the user commits before
     * any platform list has arrived.
     */
    private String platformId = "6";

    @Override
    public void openRebateList() {
        //跳转页面
        Intent i =new Intent(this, RebateListActivity.class);
        // Routed through launchActivity, which starts the Intent via UiUtils rather than this
        // activity's own startActivity.
        launchActivity(i);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 选出默认平台，需要时弹出平台列表
     */
    @Override
    public void showRebates(List<RebatePlatformResult.DataBean> dataList,boolean popup) {

        // Closing an open picker first keeps a reloaded list from opening a second popup over the
        // old one; the dismiss listener also restores the window alpha.
        if(platformPopup !=null && platformPopup.isShowing()){
            platformPopup.dismiss();
        }

        // Default choice: the entry with id 6 if the list has one, otherwise the first entry. For
        // ids [3, 6], pass one copies entry 0 (id 3), pass two finds id 6 and breaks, so 6 wins.
        // For ids [3, 4], every pass copies entry 0, so 3 wins.
        String PlatformName, PlatformIcon;
        if(dataList !=null && dataList.size()>0){
            PlatformName = "";
            PlatformIcon = "";
            for(int i = 0; i < dataList.size(); i++){
                if( dataList.get(i).getId() !=6 ){
                    // Each non-6 pass copies index 0, not index i, so the first entry is the
                    // fallback that a later id 6 overwrites.
                    moneyLimit = dataList.get(0).getMoney_limit();
                    PlatformName = dataList.get(0).getName();
                    PlatformIcon = dataList.get(0).getIcon();
                    platformId = dataList.get(0).getId()+"";
                    continue;
                }else{
                    moneyLimit = dataList.get(i).getMoney_limit();
                    PlatformName = dataList.get(i).getName();
                    PlatformIcon = dataList.get(i).getIcon();
                    platformId = dataList.get(i).getId()+"";
                    break;//找到 id 为 6 的平台
                }
            }

            //当前选中的平台
            mPlatfromTv.setText(PlatformName);
            ((BaseApplication) getApplicationContext()).getAppComponent().imageLoader()
                    .loadImage(CommitRebateActivity.this, GlideImageConfig.builder()
                            .url(PlatformIcon)
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mPlatformImg)
                            .build());

            //充值金额门槛提示
            if(moneyLimit > 0){
                mRebateTipsTv.setVisibility(View.VISIBLE);
                // The limit is turned into a string and filled into the resource's format
                // placeholder; a limit of 100 inserts "100".
                String tips = String.format(getResources().getString(R.string.commit_rebate_tips_text),moneyLimit +"");
                mRebateTipsTv.setText(tips);
            }

            //缓存平台列表
            rebatePlatforms.clear();
            // The cached list is emptied and refilled in place, so it keeps the same list object
            // that initData created.
            rebatePlatforms.addAll(dataList);

            // initData() loads with the flag false and the update button with true, so the picker opens
            // only after the user asked for it.
            if(popup){
                showPlatformPopup(dataList);
            }

        }

    }


    @Override
    public void showMessage(@NonNull String info) {
        // Null text is rejected before any toast is built.
        Preconditions.checkNotNull(info);
        Toasty.success(getApplicationContext(),info).show();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commit_rebate;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the rebate component around this view and injects mPresenter along with the rest
        // of the activity's dependencies.
        RebateComponent2.builder()
                .appComponent(appComponent)
                .rebateModule(new RebateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitleTv.setText("申请福利");
        mRightTitleTv.setText("申请记录");
        mRightTitleTv.setVisibility(View.VISIBLE);
        // Must exist before loadPlatforms returns data, because showRebates clears and refills it.
        rebatePlatforms = new ArrayList<>();

        // getStringExtra returns null for a missing extra; gameName is shown as-is and gameId goes
        // to both the platform load and the commit.
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");

        mGameNameTv.setText(gameName);

        //先获取所有平台
        mPresenter.loadPlatforms(gameId,false);
    }


    @OnClick({R.id.top_back_btn, R.id.tv_right_title, R.id.btn_platform_update, R.id.btn_rebate_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title: //申请记录
                openRebateList();
                break;
            case R.id.btn_platform_update: //更新 充值平台
                // An empty cache means no list has arrived yet, so the platforms are loaded again
                // with the popup flag set to true.
                if(rebatePlatforms !=null && rebatePlatforms.size()>0){
                    showPlatformPopup(rebatePlatforms);
                }else{
                    mPresenter.loadPlatforms(gameId,true);
                }
                break;

            case R.id.btn_rebate_commit: //提交申请
                try {
                    String account = mAccountEd.getText().toString().trim();//充值账号
                    String role = mRoleEd.getText().toString().trim(); //游戏角色
                    String service = mServiceEd.getText().toString().trim(); //服务区
                    String money = mMoneyEd.getText().toString().trim(); //充值金额
                    String remark = mRemarkEd.getText().toString().trim(); //备注
                    // Empty or non-numeric input makes parseInt throw NumberFormatException, which
                    // the catch below turns into the generic error toast.
                    int value = Integer.parseInt(money);
                    // With a limit of 100, input "50" shows the error toast and "100" is
                    // committed; the check runs against the currently selected platform's limit.
                    if(value < moneyLimit){
                        Toasty.error(getApplicationContext(),"输入的充值金额不能小于"+moneyLimit).show();
                    }else{
                        // The amount goes to the presenter as the trimmed string, not as the
                        // parsed int.
                        mPresenter.commitRebate(platformId,gameId,account,role,service,money,remark);
                    }
                }catch (Exception e){
                    // Any exception in reading, parsing or committing ends here.
                    Toasty.error(getApplicationContext(),"申请福利出现异常，请联系客服！").show();
                }
                break;
        }
    }

    /**
     * 平台选择弹框
     */
    private void showPlatformPopup(final List<RebatePlatformResult.DataBean> datas) {
        //平台底部弹框
        platformPopupView = LayoutInflater.from(this).inflate(R.layout.pop_platform, null);
        // The layout is inflated with no parent; the PopupWindow created below becomes its
        // container.
        platformRecycler = (RecyclerView) platformPopupView.findViewById(R.id.rcv_platform_popup);

        // datas is captured by the click listener, so each adapter position indexes the same list
        // the grid shows.
        platformAdapter = new RebatePlatformAdapter(this, R.layout.pop_platform_item, datas);
        platformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_platform:
                        // Picking an entry changes platformId, moneyLimit, the tip, icon and name.
                        platformId = datas.get(position).getId() + "";
                        moneyLimit = datas.get(position).getMoney_limit();
                        if(moneyLimit > 0){
                            mRebateTipsTv.setVisibility(View.VISIBLE);
                            mRebateTipsTv.setText(String.format(getResources().getString(R.string.commit_rebate_tips_text),moneyLimit +""));
                        }else{
                            mRebateTipsTv.setVisibility(View.GONE);
                        }

                        String iconUrl = datas.get(position).getIcon();
                        if(!TextUtils.isEmpty(iconUrl)){
                            ((BaseApplication) getApplicationContext()).getAppComponent().imageLoader()
                                    .loadImage(CommitRebateActivity.this, GlideImageConfig.builder()
                                            .url(iconUrl)
                                            .placeholder(R.mipmap.icon_game_default)
                                            .errorPic(R.mipmap.icon_game_default)
                                            .cacheStrategy(3)
                                            .imageView(mPlatformImg)
                                            .build());
                        }

                        mPlatfromTv.setText(datas.get(position).getName());
                        view.setSelected(!view.isSelected());
                        platformPopup.dismiss();
                        break;
                }
            }
        });

        platformRecycler.setAdapter(platformAdapter);
        // Entries are laid out in a two-column grid.
        platformRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        // With focusable set to true the popup takes input focus, so the back key closes it before
        // it reaches the activity.
        platformPopup = new PopupWindow(platformPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        platformPopup.setAnimationStyle(R.style.Animation);
        platformPopup.setTouchable(true);
        platformPopup.setOutsideTouchable(true);
        platformPopup.setBackgroundDrawable(new BitmapDrawable());
        // mCommitBtn only supplies the window to attach to; Gravity.BOTTOM with zero offsets pins
        // the popup to the bottom edge.
        platformPopup.showAtLocation(mCommitBtn, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half alpha while the picker is open; the dismiss listener set below
        // brings it back to 1.0 whether the popup closes by an item pick, an outside touch or
        // showRebates.
        WindowUtils.setBackgroundAlpha(this, 0.5f);
        platformPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(CommitRebateActivity.this, 1.0f);
            }
        });
    }
}
