/*
 * Shows withdrawal records in two layouts picked by WithdrawalItem.getType, 0 for a normal record
 * and 1 for a failed one, wired in the constructor through a MultiTypeDelegate. Both layouts show
 * the account, time, amount with a leading minus and the status text, coloured by keywords found
 * in the status. Type 0 adds an HTML-coloured remark line; type 1 shows the remark as plain text.
 * The adapter starts without data, so rows appear only after data is set or added.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.text.DecimalFormat;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalItem, BaseViewHolder> {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public WithdrawalAdapter(Context context) {
        // Null data starts the adapter with an empty list; the layout for each row comes from the
        // delegate registered below.
        super(null);
        this.context = context;
        appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // getMultiTypeDelegate returns the delegate set here, so it must be set before
        // registerItemType is called on it.
        setMultiTypeDelegate(new MultiTypeDelegate<WithdrawalItem>() {
            @Override
            protected int getItemType(WithdrawalItem withdrawalItem) {
                return withdrawalItem.getType();
            }
        });
        // one layout per item type
        getMultiTypeDelegate().registerItemType(0, R.layout.rcv_withdrawals_item)
                .registerItemType(1, R.layout.rcv_withdrawals_failed_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalItem item) {
        // Type 0 binding sits in a try/catch, so an exception there, such as a null status
        // reaching contains, is logged instead of thrown; the type 1 branch has no such guard.
        if (item.getType() == 0) {
            try {
                helper.setText(R.id.withdrawals_account_item_tv, item.getItem().getAlipay_username())
                        .setText(R.id.withdrawals_time_item_tv, item.getItem().getCreate_time())
                        .setText(R.id.withdrawals_balance_item_tv, "-" + item.getItem().getMoney())
                        .setText(R.id.withdrawals_status_item_tv, item.getItem().getStatus());

                TextView tvStatus = helper.getView(R.id.withdrawals_status_item_tv);
                // Keywords are tested in order: "待审核", then "审核通过", then "不通过"; a status matching
                // none leaves the colour and remark line untouched.
                if (item.getItem().getStatus().contains("待审核")) {
                    // An empty remark falls back to "处理中"; Html.fromHtml turns the font tag into
                    // coloured text inside the remark line.
                    helper.setText(R.id.withdrawals_remark_item_tv, Html.fromHtml("处理状态: <font color=#fb6a2c>" + (TextUtils.isEmpty(item.getItem().getRemark()) ? "处理中" : item.getItem().getRemark()) + "<font/>"));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
                } else if (item.getItem().getStatus().contains("审核通过")) {
                    helper.setText(R.id.withdrawals_remark_item_tv, Html.fromHtml("处理状态: <font color=#2c9c28>已处理，提现已到账，请在支付宝查收<font/>"));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
                } else if (item.getItem().getStatus().contains("不通过")) {
                    tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
                    // An empty remark falls back to a fixed reason text about the Alipay account
                    // or real name.
                    helper.setText(R.id.withdrawals_remark_item_tv, Html.fromHtml("处理状态: <font color=#979797>失败并退款至账户余额，原因为：" + (TextUtils.isEmpty(item.getItem().getRemark()) ? "支付宝账号或真实名称有误" : item.getItem().getRemark()) + "<font/>"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.log("","设置出错！！！！！");
            }

        } else {
            // Failed rows show the remark as plain text in tv_remark and only colour the status by
            // the same keywords.
            helper.setText(R.id.withdrawals_account_item_tv, item.getItem().getAlipay_username())
                    .setText(R.id.withdrawals_time_item_tv, item.getItem().getCreate_time())
                    .setText(R.id.withdrawals_balance_item_tv, "-" + item.getItem().getMoney())
                    .setText(R.id.withdrawals_status_item_tv, item.getItem().getStatus())
            .setText(R.id.tv_remark, item.getItem().getRemark());

            TextView tvStatus = helper.getView(R.id.withdrawals_status_item_tv);
            if (item.getItem().getStatus().contains("待审核")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
            } else if (item.getItem().getStatus().contains("审核通过")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
            } else if (item.getItem().getStatus().contains("不通过")) {
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
            }

        }
    }
}
