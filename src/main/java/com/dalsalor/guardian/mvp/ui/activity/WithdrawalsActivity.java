/*
 * Withdrawal form that checks the requested amount against the last balance the presenter
 * reported, and hands valid requests to the WithdrawPresenter. onResume asks the presenter for a
 * fresh balance, which comes back through showBalance and is kept in the balance field; the submit
 * button reads that field. Results come back through onWithdrawSuccess, which opens the record
 * list, or through showError, which shows an error toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.di.component.WithdrawalsComponent;
import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.contract.WithdrawContract;
import com.dalsalor.guardian.mvp.presenter.WithdrawPresenter;
import com.jess.arms.base.BaseActivity;

public class WithdrawalsActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.WithdrawView {

    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_withdrawals_balance)
    TextView mBalanceTv;
    @BindView(R.id.et_withdrawals_nickname)
    EditText mNickNameEd;
    @BindView(R.id.et_withdrawals_money)
    EditText mMoneyEd;
    @BindView(R.id.et_withdrawals_paypwd)
    EditText mPaypwdEd;
    @BindView(R.id.et_withdrawals_account)
    EditText mAccountEd;
    @BindView(R.id.btn_withdrawals)
    TextView mWithdrawlasBtn;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.tv_app_yue)
    TextView mTextViewYue;

    /**
     * Stays 0 until showBalance runs, so before then any positive amount is rejected as
     * insufficient.
     */
    private float balance = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        WithdrawalsComponent.builder()
                .appComponent(appComponent)
                .module(new WithdrawalsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showBalance(String balance1) {
        try {
            // Example: "12.5" gives 12.5 and shows "12.5"; a null or unparsable string throws, is
            // caught, and resets the balance to 0, shown as "0.0".
            balance = Float.valueOf(balance1);
        } catch (Exception e){
            e.printStackTrace();
            balance = 0;
        }
        mBalanceTv.setText(balance+"");
    }

    @Override
    public void showMessage(@NonNull String msg) {
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        es.dmoral.toasty.Toasty.success(getApplicationContext(), msg).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The label before the balance uses the app coin name when one is set; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(AppConstants.appCoin)) {
            mTextViewYue.setText(AppConstants.appCoin + ": ");
        }
        ActivityUtils.init(this);
        mTitleTv.setText(R.string.string_withdrawls_title);
        // The right-hand title area is shown because it serves as the link to the withdrawal
        // record list.
        mRightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        es.dmoral.toasty.Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void onWithdrawSuccess() {
        showMessage("申请提现成功");
        // This activity is not finished, so Back from the record list lands here again and
        // onResume refreshes the balance.
        launchActivity(new Intent(this, WithdrawalsRecordActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次返回这里 刷新余额
        mPresenter.refreshBalance();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.btn_withdrawals, R.id.layout_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;
            case R.id.btn_withdrawals:
                // 判断是否进行提现
                try{
                    // An empty or non-numeric entry makes Float.valueOf throw and falls to the
                    // catch below.
                    float totalMoney = Float.valueOf(mMoneyEd.getText().toString().trim());
                    // The balance is checked before the sign. With a balance of 100, an amount of
                    // 150 is rejected as insufficient. An amount of 0 or -5 passes this test and
                    // is rejected by the next one. An amount of 50 is submitted as "50.0", since
                    // the float is turned back into text.
                    if(balance >= totalMoney){
                        if(totalMoney>0){
                            // Account, nickname and pay password follow the amount in that order,
                            // each trimmed.
                            mPresenter.submitWithdraw(totalMoney+"",
                                    mAccountEd.getText().toString().trim(),
                                    mNickNameEd.getText().toString().trim() ,
                                    mPaypwdEd.getText().toString().trim());
                        }else{
                            showError("提现的金额不能小于0");
                        }

                    }else{
                        showError("账户余额不足");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showError("请输入正确的金额");
                }
                break;
            case R.id.layout_right_title:
                // 提现记录
                launchActivity(new Intent(this,WithdrawalsRecordActivity.class));
                break;
        }
    }
}
