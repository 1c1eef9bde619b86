/*
 * Lets a signed-in user top up platform coins. A preset tile or a typed value fills the amount
 * field, and a row picks Alipay (payType 1) or WeChat (payType 3). The pay button checks the
 * phone-state permission and the amount, then picks a route from AppConstants flags: a web page,
 * or a presenter call for an Alipay order or WeChat payment. Results come back on two paths:
 * showBindSuccess runs the Alipay SDK on a worker thread and hands its map to payHandler, and
 * onActivityResult reads a response code for result code 4128. Both success paths refresh the
 * balance and open OrderHistoryActivity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.PtbPayComponent;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.presenter.PaymentPresenter;
import com.heepay.plugin.api.HeepayPlugin;

import java.util.Map;

/**
 * mPresenter is the PaymentPresenter supplied by the injection in setupActivityComponent, and the
 * WechatBindContract.View methods below are the entry points it is given.
 */
public class PtbPayActivity extends com.jess.arms.base.BaseActivity<PaymentPresenter> implements WechatBindContract.View {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.et_money)
    EditText mEditTextMoney;
    @BindView(R.id.tv_money_50)
    TextView mTvMoney50;
    /**
     * Time in milliseconds of the last accepted pay-button press; since it starts at 0, the first
     * press always passes the one-second guard.
     */
    long lastClickTime;
    @BindView(R.id.tv_money_100)
    TextView mTvMoney100;
    @BindView(R.id.tv_money_30)
    TextView mTvMoney30;
    @BindView(R.id.tv_money_300)
    TextView mTvMoney300;
    @BindView(R.id.tv_money_500)
    TextView mTvMoney500;
    @BindView(R.id.tv_money_1000)
    TextView mTvMoney1000;
    @BindView(R.id.tv_money_5000)
    TextView mTvMoney5000;
    @BindView(R.id.tv_money_10000)
    TextView mTvMoney10000;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    @BindView(R.id.tv_money_desc)
    TextView tv_money_desc;
    /**
     * The handler is created as a field while the activity is built on the main thread, so
     * handleMessage runs there even though showBindSuccess sends from a worker thread; that is why
     * the Toasts and activity launch below are allowed here.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the Map that payV2 returned in showBindSuccess, the only sender shown.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Success path: reload the balance through the presenter, then open the order
                // history with the extra "select" set to 1, the same steps onActivityResult takes
                // for response code "01".
                mPresenter.refreshBalance();
                Intent intent = new Intent(PtbPayActivity.this, OrderHistoryActivity.class);
                intent.putExtra("select", 1);
                launchActivity(intent);

                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };
    /**
     * 1->支付宝 3->微信
     */
    private int payType = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charge_ptb_detail;
    }

    /**
     * A null intent fails the precondition check before UiUtils.startActivity is reached.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Joins token id, agent id, order id and the fixed value 30 with commas before passing them to
     * the plugin; for example token "t", agent "a" and order "o" give "t,a,o,30".
     */
    @Override
    public void showWechatParams(WechatResult.Params result) {

        HeepayPlugin.pay(this, result.getTokenId() + "," + result.getAgentId() + "," + result.getOrderId() + "," + 30);
    }

    /**
     * Builds the component with this activity given to PtbPayModule and injects this activity,
     * which is what fills mPresenter; presenter calls need this to have run.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        PtbPayComponent
                .builder()
                .appComponent(appComponent)
                .ptbPayModule(new PtbPayModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String info) {
        com.jess.arms.utils.Preconditions.checkNotNull(info);
        es.dmoral.toasty.Toasty.info(this, info).show();
    }

    /**
     * Clears the selected state on all eight preset tiles so the click handler can then mark
     * exactly one.
     */
    public void resetMoneySelection() {
        mTvMoney30.setSelected(false);
        mTvMoney50.setSelected(false);
        mTvMoney100.setSelected(false);
        mTvMoney300.setSelected(false);
        mTvMoney500.setSelected(false);
        mTvMoney1000.setSelected(false);
        mTvMoney5000.setSelected(false);
        mTvMoney10000.setSelected(false);
    }

    /**
     * The coin label takes AppConstants.appCoin plus ": " only when that value is non-empty,
     * otherwise it keeps the layout text; balance and phone come from the cached user data, and
     * the 100 tile starts selected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        mTitle.setText("平台币充值");
        if (!TextUtils.isEmpty(AppConstants.appCoin)) {
            tv_money_desc.setText(AppConstants.appCoin + ": ");
        }
        UserDataBean userData = GuardianApplication.getUserData();
        mTvMoney.setText(userData.getBalance());
        mTvAccount.setText(userData.getPhone());
        mTvMoney100.setSelected(true);

    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread, and its result map is
     * posted to payHandler to be handled on the main thread.
     */
    @Override
    public void showBindSuccess(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PtbPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Puts the balance string it is given into the balance label.
     */
    @Override
    public void showUnbindSuccess(String balance) {
        mTvMoney.setText(balance);
    }

    /**
     * Only result code 4128 is handled. The respCode extra then picks the reaction: "01" refreshes
     * and opens order history, "00" shows a processing toast, and "-1" a failure toast. An empty
     * code or any other value does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4128) {
            String respCode = data.getExtras().getString("respCode");
            String orderNO = data.getExtras().getString("respMessage");
            if (!TextUtils.isEmpty(respCode)) {
                if ("01".equals(respCode)) {
                    mPresenter.refreshBalance();
                    Intent intent = new Intent(PtbPayActivity.this, OrderHistoryActivity.class);
                    intent.putExtra("select", 1);
                    launchActivity(intent);

                    Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                }

                if ("00".equals(respCode)) {
                    Toast.makeText(getApplicationContext(), "处理中...", Toast.LENGTH_SHORT).show();
                }

                if ("-1".equals(respCode)) {
                    Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Each preset tile clears the others, marks itself and writes its amount into the field;
     * pressing 300 leaves the field at "300", which the user may still edit before paying.
     */
    @OnClick({R.id.top_back_btn, R.id.tv_money_30, R.id.tv_money_50, R.id.tv_money_100, R.id.tv_money_300, R.id.tv_money_500, R.id.tv_money_1000, R.id.tv_money_5000, R.id.tv_money_10000, R.id.rl_zfb, R.id.rl_wx, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_money_30:
                resetMoneySelection();
                mTvMoney30.setSelected(true);
                mEditTextMoney.setText("30");
                break;
            case R.id.tv_money_50:
                resetMoneySelection();
                mTvMoney50.setSelected(true);
                mEditTextMoney.setText("50");
                break;
            case R.id.tv_money_100:
                resetMoneySelection();
                mTvMoney100.setSelected(true);
                mEditTextMoney.setText("100");
                break;
            case R.id.tv_money_300:
                resetMoneySelection();
                mTvMoney300.setSelected(true);
                mEditTextMoney.setText("300");
                break;
            case R.id.tv_money_500:
                resetMoneySelection();
                mTvMoney500.setSelected(true);
                mEditTextMoney.setText("500");
                break;
            case R.id.tv_money_1000:
                resetMoneySelection();
                mTvMoney1000.setSelected(true);
                mEditTextMoney.setText("1000");
                break;
            case R.id.tv_money_5000:
                resetMoneySelection();
                mTvMoney5000.setSelected(true);
                mEditTextMoney.setText("5000");
                break;
            case R.id.tv_money_10000:
                resetMoneySelection();
                mTvMoney10000.setSelected(true);
                mEditTextMoney.setText("10000");
                break;
            // The two payment rows set payType and swap which check mark is visible; since payType
            // starts at 1, Alipay is the route until the WeChat row is tapped.
            case R.id.rl_zfb:
                payType = 1;
                mivWxCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_wx:
                payType = 3;
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                // One-second guard against repeated presses: a press at 5000 ms is accepted, one
                // at 5600 ms is ignored (600 is not over 1000), and one at 6100 ms is accepted
                // again.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    // The permission is requested on each accepted press, and the amount is read
                    // only after the answer arrives; a denial shows the settings hint and starts
                    // no payment.
                    new com.tbruyelle.rxpermissions2.RxPermissions(this)
                            .request(new String[]{Manifest.permission.READ_PHONE_STATE})
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean grant) throws Exception {
                                    if (grant) {
                                        String money = mEditTextMoney.getText().toString();
                                        if (!TextUtils.isEmpty(money)) {
                                            // Integer.valueOf throws for text that is not a whole
                                            // number within int range, such as "12.5" or
                                            // "99999999999", and the catch turns that into the
                                            // valid-amount message; "0" parses but fails the
                                            // below-1 check. The same catch also covers exceptions
                                            // from the presenter calls below.
                                            try {
                                                if (Integer.valueOf(money) < 1) {
                                                    PtbPayActivity.this.showMessage("金额必须大于1");
                                                } else {
                                                    if (payType == 1) {
                                                        // With alipayPayType equal to 2 the recharge is done
                                                        // in a web page: the URL carries the channel id, the
                                                        // user id and the amount, and WebFullActivity opens
                                                        // it. Any other value asks the presenter for an
                                                        // Alipay order instead.
                                                        if (AppConstants.alipayPayType == 2) {
                                                            String uid = GuardianApplication.getUserData().getId();
                                                            String orderNo = "https://app.platform.example/index/recharge/recharge?pid=0&cid=" + AppUtils.getChannelId() + "&os=1&appuserid=" + uid + "&amount=" + money + "&wap=1";
                                                            Intent intent = new Intent(PtbPayActivity.this, WebFullActivity.class);
                                                            intent.putExtra("url", orderNo);
                                                            PtbPayActivity.this.launchActivity(intent);

                                                        } else {
                                                            mPresenter.loadRechargeOrder(money);
                                                        }

                                                    } else {
                                                        // WeChat follows the same pattern: wechatPayType 2
                                                        // goes through openWebPage, and any other value goes
                                                        // through loadWechatPay.
                                                        if (AppConstants.wechatPayType == 2) {
                                                            mPresenter.openWebPage(money);
                                                        } else {
                                                            mPresenter.loadWechatPay(money);
                                                        }
                                                    }

                                                }

                                            } catch (Exception e) {
                                                PtbPayActivity.this.showMessage("请输入正确的金额");
                                            }
                                        } else {
                                            PtbPayActivity.this.showMessage("充值金额不能为空");
                                        }
                                    } else {
                                        es.dmoral.toasty.Toasty.info(PtbPayActivity.this, "请前往应用设置APP权限").show();
                                    }
                                }
                            });


                }
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
