/*
 * Shows the purchase form: game, server, product, role name, remark, QQ number, quantity and a
 * choice among three payment methods. On start it asks the presenter for the user's service data,
 * which comes back through setServiceData. Tapping a payment row sets payType and shows that row's
 * check mark. The pay button first ignores repeated taps that come within a second, then checks
 * the required fields in a fixed order and stops at the first empty one.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.BuyComponent;
import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.mvp.contract.BuyContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter3;
import com.jess.arms.base.BaseActivity;

/**
 * 购买详情页
 */
public class BuyActivity extends BaseActivity<UserServicePresenter3> implements BuyContract.BuyView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.et_game_name)
    EditText mGameNameEd;
    @BindView(R.id.et_pay_service)
    EditText mServiceEd;
    @BindView(R.id.et_game_product_name)
    EditText mProductNameEd;
    @BindView(R.id.et_pay_rolename)
    EditText mRoleNameEd;
    @BindView(R.id.et_td_remark)
    EditText mRemarkEd;
    @BindView(R.id.et_td_qq)
    EditText mQQEd;
    @BindView(R.id.et_td_number)
    EditText mNumberEd;
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;
    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.btn_ptb_charge)
    TextView mBtnPtbCharge;
    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;
    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.iv_ptb)
    ImageView mIvPtb;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.tv_first)
    TextView mTvFirst;

    /**
     * Holds the record the presenter delivers after the getUserService request made in initData;
     * it stays null until that reply arrives.
     */
    private UserServiceResult.DataBean serviceData;
    /**
     * Starts at 1, so Alipay counts as selected until another row is tapped.
     */
    private int payType = 1; //支付方式 1支付宝 ，2平台币 ，3微信
    private String gameName;
    private String serviceName;
    private String roleName;
    private String remark;
    /**
     * Time of the last pay tap that got past the debounce. It starts at 0, so the first tap always
     * passes.
     */
    long lastPayClickTime ;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setServiceData(UserServiceResult.DataBean dataBean) {
        serviceData = dataBean;

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        BuyComponent.builder()
                .appComponent(appComponent)
                .buyModule(new BuyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("购买");
        // The user id is turned into a String by concatenating it with an empty string.
        mPresenter.getUserService("" + AppUtils.getUserId());
    }

    @OnClick({R.id.top_back_btn, R.id.layout_right_title, R.id.rl_zfb, R.id.rl_wx, R.id.rl_ptb,
            R.id.btn_pay, R.id.btn_ptb_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ptb_charge: //平台币充值
                launchActivity(new Intent(this, PtbPayActivity.class));
                break;
            // Each payment branch hides the other two check marks and shows its own. The secret
            // password field is visible only for platform coin (payType 2).
            case R.id.rl_zfb: //支付宝
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_wx: //微信
                payType = 3;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_ptb:
                payType = 2;
                mIvPtbCheck.setVisibility(View.VISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mEtSecretPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay: //立即支付
                // The window is inclusive. For example, after an accepted tap at 5000 ms, a tap at
                // 5800 ms (diff 800) is dropped, and a tap at 6100 ms (diff 1100) passes. Dropped
                // taps do not move lastPayClickTime.
                if ((System.currentTimeMillis()-lastPayClickTime) <= 1000){
                    LogUtils.getInstance();
                    LogUtils.log("","return==========");
                    break;
                }
                lastPayClickTime = System.currentTimeMillis();
                gameName = mGameNameEd.getText().toString();
                // The fields are checked in order: game, product, server, role, QQ, quantity. Only
                // the first empty one is reported, and the remark is the only optional field.
                if (TextUtils.isEmpty(gameName)) {
                    showMessage("请选择游戏");
                    break;
                }

                if (TextUtils.isEmpty(mProductNameEd.getText().toString())) {
                    showMessage("请输入商品名称");
                    break;
                }

                serviceName = mServiceEd.getText().toString();
                if (TextUtils.isEmpty(serviceName)) {
                    showMessage("请输入区服");
                    break;
                }

                roleName = mRoleNameEd.getText().toString();
                if (TextUtils.isEmpty(roleName)) {
                    showMessage("请输入角色名");
                    break;
                }
                remark = mRemarkEd.getText().toString();
                // An empty remark is normalised to "" so the stored value is never left as
                // whatever getText produced.
                if (TextUtils.isEmpty(remark)) {
                    remark = "";
                }
                if (TextUtils.isEmpty(mQQEd.getText().toString())) {
                    showMessage("请输入QQ号码");
                    break;
                }
                if (TextUtils.isEmpty(mNumberEd.getText().toString())) {
                    showMessage("请输入购买数量");
                    break;
                }
                // When all checks pass, the branch only leaves the values in gameName,
                // serviceName, roleName and remark.
                break;
            case R.id.top_back_btn:
                BuyActivity.this.finish();
                break;
            case R.id.layout_right_title: //订单历史
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;

        }
    }

    @Override
    public void killMyself() {
        BuyActivity.this.finish();
    }


}
