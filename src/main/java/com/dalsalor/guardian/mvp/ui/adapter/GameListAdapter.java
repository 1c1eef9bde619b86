/*
 * Binds game search results to rows whose content depends on the item's type and on the fetchType
 * given at construction. Items of type "2" show a download button, an open-server badge when the
 * open time falls today or tomorrow, and either a welfare or recharge button with a hot-comment
 * label or a computed discount. All other items hide both buttons and show the category, a price
 * or a discount instead. The formatters and flags below are reused across binds. Every bind ends
 * by loading the game icon, falling back to a default image.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 游戏列表的RecyclerView的Adapter
 */
public class GameListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SearchGameResult.GameInfo, com.chad.library.adapter.base.BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Selects per-screen behaviour: "1" shows a recharge button, "2" and "3" show the welfare
     * button when show_bt allows it, and "2" also hides the profit label.
     */
    private String fetchType;
    /**
     * Formats discounts to one decimal place: a discount of "0.85" times 10 gives 8.5, shown as
     * "8.5折".
     */
    DecimalFormat df = new DecimalFormat("0.0");
    /**
     * One instance is shared by every bind; its formatted string is what DateUtils.isToday and
     * isTomorrow receive.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    /**
     * The isfirst value that picks the first "today" badge over the alternate one.
     */
    private String firstFlag = "1";
    /**
     * The show_bt value that keeps the welfare button hidden; any other value, including null,
     * shows it.
     */
    private String hiddenButtonValue = "0";
    private String defaultFlag = "1";

    public GameListAdapter(Context context, @LayoutRes int layoutResId, List<SearchGameResult.GameInfo> projectLists, String fetchType) {
        super(layoutResId, projectLists);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.fetchType = fetchType;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, SearchGameResult.GameInfo item) {
        ImageView isFirst = holder.getView(R.id.rcv_essence_isfirst);
        TextView vCode = holder.getView(R.id.rcv_essence_vcode);
        LinearLayout layoutService = holder.getView(R.id.rcv_game_service_layout);
        TextView tvTime = holder.getView(R.id.rcv_essence_time);
        TextView tvService = holder.getView(R.id.rcv_essence_service);
        TextView tvBen = holder.getView(R.id.rcv_essence_recharge);

        // Empty or null fields become empty strings, so labels never print "null"; size and
        // category get their text prefix only when present.
        String rank_size = TextUtils.isEmpty(item.getFile_size()) ? "" : "大小：" + item.getFile_size();
        String vipcode = TextUtils.isEmpty(item.getCategoryname()) ? "" : "游戏类型：" + item.getCategoryname();
        String rank_attr = TextUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount();
        String serviceName = TextUtils.isEmpty(item.getServername()) ? "" : item.getServername();
        String openTime = TextUtils.isEmpty(item.getOpentime()) ? "" : item.getOpentime();
        holder.setText(R.id.rcv_essence_name, item.getGamename())
                .setText(R.id.rcv_essence_size, rank_size);
        // Both buttons are registered on every row, even when hidden later; clicks go to the
        // item-child click listener.
        holder.addOnClickListener(R.id.rcv_essence_download);
        holder.addOnClickListener(R.id.rcv_essence_recharge);
        //根据游戏类型显示不同的内容
        if ("2".equals(item.getType())) {
            holder.getView(R.id.rcv_essence_download).setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(openTime)) {
                    // The open time is a string of seconds since the epoch, multiplied by 1000 for
                    // the millisecond Date constructor.
                    String date = format.format(new Date(Long.parseLong(openTime) * 1000));

                    // Today and tomorrow show the badge and the server block with time and server
                    // name, and hide the category line. Other dates, and rows with no open time,
                    // show the category instead.
                    if (DateUtils.isToday(date)) {
                        //是今天
                        if (firstFlag.equals(item.getIsfirst())) {
                            isFirst.setImageResource(R.drawable.ic_service_today_bg);
                        } else {
                            isFirst.setImageResource(R.drawable.ic_service_today2_bg);
                        }

                        isFirst.setVisibility(View.VISIBLE);
                        vCode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvTime.setText(date);
                        tvService.setText(serviceName);
                    } else if (DateUtils.isTomorrow(date)) {
                        //是明天
                        isFirst.setImageResource(R.drawable.ic_service_tomorrow_bg);
                        isFirst.setVisibility(View.VISIBLE);
                        vCode.setVisibility(View.GONE);
                        layoutService.setVisibility(View.VISIBLE);
                        tvTime.setText(date);
                        tvService.setText(serviceName);

                    } else {
                        //日期不是今天或者明天
                        layoutService.setVisibility(View.GONE);
                        isFirst.setVisibility(View.GONE);
                        vCode.setVisibility(View.VISIBLE);
                        vCode.setText(vipcode);
                    }

                } else {

                    isFirst.setVisibility(View.GONE);
                    vCode.setVisibility(View.VISIBLE);
                    vCode.setText(vipcode);
                    layoutService.setVisibility(View.GONE);

                }
            } catch (ParseException e) {
                // A parse failure from the date checks is only logged, and whatever visibility was
                // set before it stays as it was.
                LogUtils.getInstance();
                LogUtils.error("err==", e.getMessage() + "");

            }

            try {
                //是评测的话，直接去显示评测的数据
                if ("1".equals(item.getIsapp_comment())) {
                    if (!hiddenButtonValue.equals(item.getShow_bt())) {
                        holder.setText(R.id.rcv_essence_recharge, "申请福利");
                        // In BaseViewHolder, setGone with true makes the view VISIBLE and with
                        // false makes it GONE.
                        holder.setGone(R.id.rcv_essence_recharge, true);
                    } else {
                        holder.setGone(R.id.rcv_essence_recharge, false);
                    }

                    //fetchType为2时不显示热评
                    if (!"2".equals(fetchType)) {
                        holder.setText(R.id.tv_game_profit, "热评");
                    } else {
                        holder.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
                    }
                } else {
                    //是折扣， 去计算折扣
                    String zhekou_a = "热评";
                    // Without a discount the label stays "热评"; a parse failure keeps that fallback
                    // too, because the assignment after the parse is skipped.
                    if (!TextUtils.isEmpty(item.getDiscount())) {
                        try {
                            double zhekou = Double.parseDouble(item.getDiscount()) * 10;
                            zhekou_a = df.format(zhekou) + "折";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }


                    // fetchType "1" always shows a recharge button; a fetchType other than "1",
                    // "2" or "3" leaves the button's text and visibility untouched.
                    if ("1".equals(fetchType)) {
                        holder.setText(R.id.rcv_essence_recharge, "充值");
                        holder.setGone(R.id.rcv_essence_recharge, true);
                    } else if ("3".equals(fetchType)) {

                        if (!hiddenButtonValue.equals(item.getShow_bt())) {
                            //不隐藏
                            holder.setText(R.id.rcv_essence_recharge, "申请福利");
                            holder.setGone(R.id.rcv_essence_recharge, true);
                        } else {
                            holder.setGone(R.id.rcv_essence_recharge, false);
                        }
                    } else if ("2".equals(fetchType)) {
                        if (!hiddenButtonValue.equals(item.getShow_bt())) {
                            //不隐藏
                            holder.setText(R.id.rcv_essence_recharge, "申请福利");
                            holder.setGone(R.id.rcv_essence_recharge, true);
                        } else {
                            holder.setGone(R.id.rcv_essence_recharge, false);
                        }

                        // For fetchType "2" the profit field is hidden, though its text is still
                        // set just below.
                        holder.setGone(R.id.tv_game_profit, false);
                    }

                    holder.setText(R.id.tv_game_profit, zhekou_a);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.error("", "分类设置出错！！！！！");
            }

        } else {

            // Items not of type "2" drop both buttons and the server block, and always show the
            // category line.
            holder.getView(R.id.rcv_essence_download).setVisibility(View.GONE);
            holder.getView(R.id.rcv_essence_recharge).setVisibility(View.GONE);
            layoutService.setVisibility(View.GONE);
            isFirst.setVisibility(View.GONE);
            vCode.setVisibility(View.VISIBLE);
            vCode.setText(vipcode);


            // Goodstype "2" shows the hot-comment label, "1" shows the money prefixed with ¥, and
            // any other value falls through to the discount logic.
            if ("2".equals(item.getGoodstype())) {
                holder.setText(R.id.tv_game_profit, "热评");
            } else if ("1".equals(item.getGoodstype())) {
                holder.setText(R.id.tv_game_profit, "¥" + item.getMoney());
            } else {
                try {
                    // Here a discount that fails to parse jumps to the catch and leaves the label
                    // with its earlier text.
                    if (!"2".equals(fetchType)) {
                        String zhekou = "热评";
                        if (!TextUtils.isEmpty(item.getDiscount())) {
                            double zhekou1 = Double.parseDouble(item.getDiscount()) * 10;
                            zhekou = df.format(zhekou1) + "折";
                        }
                        holder.setText(R.id.tv_game_profit, zhekou);
                    } else {
                        holder.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.getInstance();
                    LogUtils.error("", "分类设置出错！！！！！");
                }
            }

        }


        // The icon load uses a default placeholder and error image. With no icon URL the default
        // is set directly, so a recycled row does not keep another game's icon.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) holder.getView(R.id.rcv_essence_icon))
                    .build());
        } else {
            ((ImageView) holder.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
        }

    }


}
