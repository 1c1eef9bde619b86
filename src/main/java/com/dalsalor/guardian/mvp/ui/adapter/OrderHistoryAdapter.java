/*
 * Binds one order-history row per call to `convert`, with each row taking its status and order
 * type from a `DataBean`. The status text is mapped to a code held in the `statusCode` field. A
 * switch on that code, split again by order type, sets which icons, buttons and texts are shown.
 * The game icon is then loaded from the row's URL, and the platform icon is loaded from the local
 * platform table through `platformManager`. Recycled holders keep their old visibility, so every
 * branch sets all the views it depends on.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 订单记录
 */
public class OrderHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderHistoryResult.DataBeanX.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Used on every bind to look up the platform row whose id equals the order's platform string.
     */
    PlatformManager platformManager = new PlatformManager();
    /**
     * Overwritten on each `convert` call, so it holds only the row found for the most recently
     * bound order.
     */
    Platform platform;//根据id 查询到信息
    /**
     * Order type codes "5", "6" and "7" all take the platform-coin layout; "10" takes the goods
     * layout; any other type takes the game layout.
     */
    private String payTypeGameCoin = "5"; //平台币标识
    private String payTypeGoods = "10"; //商品标识
    private Context context;
    /**
     * 0异常样式
     * 1待审核
     * 2成功
     * 3错误信息
     **/
    int statusCode = 0;
    /**
     * Taken from the application in the constructor; it supplies the image loader, the current
     * activity and the application used as Glide contexts.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Shown as the account for platform-coin and goods orders; game orders show
     * `item.getAccount()` instead.
     */
    private String account;

    /**
     * The application context must be a com.jess.arms.base.BaseApplication, otherwise the cast throws
     * ClassCastException before the adapter exists.
     */
    public OrderHistoryAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderHistoryResult.DataBeanX.DataBean> data, int visibleStatus, String account) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.account = account;
    }

    /**
     * Called by BaseQuickAdapter for each row bind. `helper` may be a recycled holder, so views
     * hidden by an earlier row stay hidden unless reset here.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderHistoryResult.DataBeanX.DataBean item) {
        // Any exception, such as a null status making `equals` throw, is caught below and logged.
        // The row then keeps whatever was bound before the failure.
        try {
            TextView payStatus = (TextView) helper.getView(R.id.tv_pay_status);
            // In BRVAH `setGone(id, false)` sets GONE and `true` sets VISIBLE. The help layout
            // starts hidden here and only the success branch can show it again.
            helper.setGone(R.id.recharge_help_layout, false);
            // Status matching is exact. Any status other than the two literals, including unknown
            // ones, takes code 3. `statusCode` is set on every call, so the switch below always
            // reads this row's value.
            if (item.getStatus().equals("\u652f\u4ed8\u6210\u529f")) {//支付成功的待审核
                statusCode = 1;
                payStatus.setText("\u5145\u503c\u4e2d");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_paying);
            } else if (item.getStatus().equals("\u5df2\u5b8c\u6210")) {//已完成的视为成功
                statusCode = 2;
                payStatus.setText("\u5145\u503c\u6210\u529f");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_suc);
            } else {//其他状态视为失败
                statusCode = 3;
                payStatus.setText("\u5145\u503c\u5931\u8d25");
                payStatus.setBackgroundResource(R.drawable.btn_pay_history_fail);
            }

            RoundImageView platformIcon = (RoundImageView) helper.getView(R.id.recharge_platform_icon_img);//平台icon
            ImageView gameIcon = (ImageView) helper.getView(R.id.recharge_game_icon_img);//游戏icon
            ImageView ptbIcon = (ImageView) helper.getView(R.id.recharge_ptb_icon_img);//平台币
            TextView payMoney = (TextView) helper.getView(R.id.recharge_amount_tv);//支付金额（充值金额/游戏币兑换）
            TextView goodsNameTv = (TextView) helper.getView(R.id.recharge_goods_name_tv);//商品名称
            payMoney.setText(item.getAmount());
            // The strike-through flag is added to the existing paint flags, so the amount is drawn
            // struck through with the other paint flags kept.
            payMoney.getPaint().setFlags(payMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView recharge_service_tv = (TextView) helper.getView(R.id.recharge_service_tv);
            TextView recharge_continue_tv = (TextView) helper.getView(R.id.recharge_continue_tv);
            TextView recharge_comment_tv = (TextView) helper.getView(R.id.recharge_comment_tv);
            TextView recharge_star_game_tv = (TextView) helper.getView(R.id.recharge_star_game_tv);
            // Reset to visible before the switch, because a recycled holder may carry INVISIBLE or
            // GONE from a previous row.
            recharge_service_tv.setVisibility(View.VISIBLE);
            recharge_star_game_tv.setVisibility(View.VISIBLE);

                // The same `getMoney()` value fills both the money and discount fields, each with
                // the same currency prefix.
                helper.setText(R.id.recharge_game_name_tv, item.getPfgamename()).setText(R.id.recharge_code_value_tv, item.getOrderid())
                        .setText(R.id.recharge_money_tv, "\u00a5" + item.getMoney())
                        .setText(R.id.recharge_discount_tv, "\u00a5" + item.getMoney())
                        .setText(R.id.recharge_type_tv, "(" + item.getPay_type() + ")")
                        .setText(R.id.recharge_time_tv, item.getCreate_time());

            // The platform id is used twice: as text for the help-layout check in case 2 and as
            // the key for the platform-table lookup.
            String platform = item.getPlatform();
            // Hidden by default; only the failure branch (case 3) shows the error box.
            helper.getView(R.id.rl_error_message).setVisibility(View.GONE);
            // Each status branch sets the button visibility for that status and then picks one of
            // three layouts by order type: platform coin, goods or game.
            switch (statusCode) {
                case 1:
                    recharge_continue_tv.setVisibility(View.GONE);
                    helper.setGone(R.id.recharge_comment_tv, true);
                    // Platform-coin orders replace the game name with a fixed label, show the coin
                    // icon in place of the platform and game icons, and hide the comment, help and
                    // star views.
                    if (payTypeGameCoin.equals(item.getType()) || "6".equals(item.getType()) || "7".equals(item.getType())) {
                        helper.setText(R.id.recharge_game_name_tv, "\u5145\u503c\u5e73\u53f0\u5e01");
                        helper.setText(R.id.recharge_account_value_tv, account);
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsNameTv.setVisibility(View.GONE);
                        recharge_comment_tv.setVisibility(View.GONE);
                        helper.setGone(R.id.recharge_help_layout, false);
                        recharge_star_game_tv.setVisibility(View.INVISIBLE);
                    } else if (payTypeGoods.equals(item.getType())) {
                        // Goods orders show the goods name and the game icon. That icon falls back
                        // to the product drawable when the order has no game icon URL.
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        recharge_comment_tv.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsNameTv.setVisibility(View.VISIBLE);
                        goodsNameTv.setText(item.getGoodsname());
                        helper.setText(R.id.recharge_account_value_tv, account);
                    } else {
                        // Game orders show the order's own account with both the platform and game
                        // icons.
                        helper.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsNameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    recharge_service_tv.setVisibility(View.GONE);
                    helper.setGone(R.id.recharge_comment_tv, true);
                    // The help layout is shown for a successful order only when its platform id is
                    // one of these six. The coin branch below hides it again. For example,
                    // platform "5" with type "10" shows help, while platform "5" with type "5"
                    // does not.
                    if ("14".equals(platform) || "6".equals(platform) || "5".equals(platform) || "9".equals(platform) || "3".equals(platform) || "4".equals(platform)) {
                        helper.setGone(R.id.recharge_help_layout, true);
                    } else {
                        helper.setGone(R.id.recharge_help_layout, false);
                    }
                    if (payTypeGameCoin.equals(item.getType()) || "6".equals(item.getType()) || "7".equals(item.getType())) {
                        helper.setText(R.id.recharge_game_name_tv, "\u5145\u503c\u5e73\u53f0\u5e01");
                        helper.setText(R.id.recharge_account_value_tv, account);
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsNameTv.setVisibility(View.GONE);
                        recharge_comment_tv.setVisibility(View.GONE);
                        recharge_continue_tv.setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.recharge_help_layout, false);
                        recharge_star_game_tv.setVisibility(View.INVISIBLE);
                    } else if (payTypeGoods.equals(item.getType())) {
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        recharge_comment_tv.setVisibility(View.INVISIBLE);
                        recharge_continue_tv.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsNameTv.setVisibility(View.VISIBLE);
                        goodsNameTv.setText(item.getGoodsname());
                        helper.setText(R.id.recharge_account_value_tv, account);
                    } else {
                        // Only successful game orders show the continue button; coin and goods
                        // orders leave it INVISIBLE.
                        recharge_continue_tv.setVisibility(View.VISIBLE);
                        helper.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsNameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // Failed orders show the error box.
                    helper.getView(R.id.rl_error_message).setVisibility(View.VISIBLE);
                    // The error text is built as HTML: a fixed grey prefix, then the order's
                    // message in red. `Html.fromHtml` turns it into styled text.
                    helper.setText(R.id.tv_error_msg, Html.fromHtml("<font color=#acacac>\u5145\u503c\u5931\u8d25\u5e76\u5df2\u9000\u6b3e\u81f3\u60a8\u7684\u8d26\u6237\u4f59\u989d\uff0c\u5931\u8d25\u539f\u56e0\u662f\uff1a<font/><font color=#ff0000>" + item.getMessage() + "<font/>"));
                    recharge_comment_tv.setVisibility(View.GONE);
                    if (payTypeGameCoin.equals(item.getType()) || "6".equals(item.getType()) || "7".equals(item.getType())) {
                        helper.setText(R.id.recharge_game_name_tv, "\u5145\u503c\u5e73\u53f0\u5e01");
                        helper.setText(R.id.recharge_account_value_tv, account);
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.VISIBLE);
                        ptbIcon.setBackgroundResource(R.drawable.ptb);
                        goodsNameTv.setVisibility(View.GONE);
                        recharge_comment_tv.setVisibility(View.GONE);
                        recharge_continue_tv.setVisibility(View.INVISIBLE);
                        helper.setGone(R.id.recharge_help_layout, false);
                        recharge_star_game_tv.setVisibility(View.INVISIBLE);
                    } else if (payTypeGoods.equals(item.getType())) {
                        platformIcon.setVisibility(View.GONE);
                        gameIcon.setVisibility(View.VISIBLE);
                        recharge_continue_tv.setVisibility(View.INVISIBLE);
                        ptbIcon.setVisibility(View.INVISIBLE);
                        goodsNameTv.setVisibility(View.VISIBLE);
                        goodsNameTv.setText(item.getGoodsname());
                        helper.setText(R.id.recharge_account_value_tv, account);
                    } else {
                        // `setGone(..., true)` makes the continue button visible for failed game
                        // orders.
                        helper.setGone(R.id.recharge_continue_tv, true);
                        helper.setText(R.id.recharge_account_value_tv, item.getAccount());
                        platformIcon.setVisibility(View.VISIBLE);
                        gameIcon.setVisibility(View.VISIBLE);
                        goodsNameTv.setVisibility(View.GONE);
                        ptbIcon.setVisibility(View.GONE);
                    }
                    break;
            }

            //游戏图标
            if (!TextUtils.isEmpty(item.getGameicon())) {
                // Glide uses the context from appComponent.appManager().getCurrentActivity() when there is one, else the
                // context from appComponent.application().
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(item.getGameicon())
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView(gameIcon)
                        .build());
            } else { //无游戏图标时，商品订单显示商品图标，其余显示默认游戏图标
                // Goods orders without a game icon show the product drawable; every other type
                // shows the default game icon.
                if (payTypeGoods.equals(item.getType())) {
                    gameIcon.setImageResource(R.drawable.ic_product_name);
                } else {
                    gameIcon.setImageResource(R.mipmap.icon_game_default);
                }

            }

            // greenDAO `unique()` gives null when no row matches. It throws if several rows match,
            // and the catch below handles that.
            this.platform = platformManager.getQueryBuilder().
                    where(PlatformDao.Properties.Id.eq(item.getPlatform())).build().unique();
            // With no matching platform row, no icon is loaded and the default icon is shown.
            if (this.platform != null) {
                //平台icon
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(this.platform.getIcon())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round)
                        .cacheStrategy(3)
                        .imageView(platformIcon)
                        .build());
            } else {
                // Set explicitly so a recycled holder does not keep the previous row's platform
                // icon.
                platformIcon.setImageResource(R.mipmap.ic_launcher_round);
            }
            //点击事件
            helper.addOnClickListener(R.id.recharge_service_tv);
            // These child clicks reach the adapter's item-child click listener, which receives the
            // view id and position. They are registered again on each bind.
            helper.addOnClickListener(R.id.recharge_order_tv);
            helper.addOnClickListener(R.id.recharge_comment_tv);
            helper.addOnClickListener(R.id.recharge_continue_tv);
            helper.addOnClickListener(R.id.recharge_help_layout);
        } catch (Exception e) {
            // Logs the stack trace and then a fixed message; the row is left as bound so far.
            e.printStackTrace();
            LogUtils.log();
            LogUtils.log("", "\u8ba2\u5355\u8bb0\u5f55\u8bbe\u7f6e\u51fa\u9519\uff01\uff01\uff01\uff01\uff01");
        }
    }
}
