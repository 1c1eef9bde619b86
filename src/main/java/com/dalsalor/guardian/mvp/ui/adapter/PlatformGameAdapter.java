/*
 * Binds game rows whose content depends on the category given to the constructor. A row shows an
 * open-server badge and time when the server opens today or tomorrow, and the game type otherwise.
 * It also shows a discount or "热评" label and a recharge or welfare button. convert works in three
 * stages: the open-time display, then the category label and button, then the icon. The first
 * stage catches only ParseException while the second catches any exception. Taps on the download
 * and recharge views reach the owner through the base adapter's child-click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlatformGameAdapter extends BaseQuickAdapter<PlatformGameResult.PlatformData.GameMessage, BaseViewHolder> {


    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;

    private static String pageSize = "20";

    DecimalFormat priceFormat = new DecimalFormat("0.0");
    /**
     * The formatted string from this pattern is both shown as the open time and passed to
     * DateUtils.isToday and isTomorrow.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    private String firstFlag = "1";
    /**
     * Checked in convert against "1", "2" and "3" to pick the button text and the label.
     */
    private String categoryType;//分类
    private String showButtonDefault = "0";

    public PlatformGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlatformGameResult.PlatformData.GameMessage> data, String categoryType) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.categoryType = categoryType;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlatformGameResult.PlatformData.GameMessage item) {

        ImageView rcv_essence_isfirst = (ImageView) helper.getView(R.id.rcv_essence_isfirst);
        TextView rcv_essence_vcode = (TextView) helper.getView(R.id.rcv_essence_vcode);
        LinearLayout rcv_game_service_layout = (LinearLayout) helper.getView(R.id.rcv_game_service_layout);
        TextView rcv_essence_time = (TextView) helper.getView(R.id.rcv_essence_time);
        TextView rcv_essence_service = (TextView) helper.getView(R.id.rcv_essence_service);
        TextView rcv_essence_recharge = (TextView) helper.getView(R.id.rcv_essence_recharge);


        // Empty or null fields become "", and prefixes are added only when a value is present, so
        // size "50M" shows as "大小：50M".
        String reString = TextUtils.isEmpty(item.getFile_size()) == true ? "" : "大小：" + item.getFile_size();
        String info_type = TextUtils.isEmpty(item.getType()) == true ? "" : "游戏类型：" + item.getType();
        String servername = TextUtils.isEmpty(item.getServername()) == true ? "" : item.getServername();
        String opentime = TextUtils.isEmpty(item.getOpentime()) == true ? "" : item.getOpentime();//开服时间


        helper.addOnClickListener(R.id.rcv_essence_download);

        helper.addOnClickListener(R.id.rcv_essence_recharge);

        try {
            if (!TextUtils.isEmpty(opentime)) {
                // opentime must be a decimal count of seconds, so "60" becomes 60000 ms; non-digit
                // text makes Long.parseLong throw NumberFormatException, which the ParseException
                // catch below does not handle.
                Long through_time = Long.parseLong(opentime) * 1000;//开服时间，秒转毫秒
                String date = dateFormat.format(new Date(through_time));
                // The ParseException catch is required because isToday or isTomorrow declares it.
                // On a today row, isfirst "1" picks one badge and any other value the second, and
                // the time and server name are shown in place of the type text.
                if (DateUtils.isToday(date)) {

                    if (firstFlag.equals(item.getIsfirst())) {
                        rcv_essence_isfirst.setImageResource(R.drawable.ic_service_today_bg);
                    } else {
                        rcv_essence_isfirst.setImageResource(R.drawable.ic_service_today2_bg);
                    }
                    rcv_essence_isfirst.setVisibility(View.VISIBLE);
                    rcv_essence_vcode.setVisibility(View.GONE);
                    rcv_game_service_layout.setVisibility(View.VISIBLE);
                    rcv_essence_time.setText(date);
                    rcv_essence_service.setText(servername);
                } else {
                    // Tomorrow rows get a single badge whatever isfirst is; every other open time
                    // hides the badge and the service layout and shows the game type.
                    if (DateUtils.isTomorrow(date)) {
                        rcv_essence_isfirst.setImageResource(R.drawable.ic_service_tomorrow_bg);
                        rcv_essence_isfirst.setVisibility(View.VISIBLE);
                        rcv_essence_vcode.setVisibility(View.GONE);
                        rcv_game_service_layout.setVisibility(View.VISIBLE);
                        rcv_essence_time.setText(date);
                        rcv_essence_service.setText(servername);
                    } else {
                        rcv_game_service_layout.setVisibility(View.GONE);
                        rcv_essence_isfirst.setVisibility(View.GONE);
                        rcv_essence_vcode.setVisibility(View.VISIBLE);
                        rcv_essence_vcode.setText(info_type);
                    }
                }
            } else {
                rcv_essence_isfirst.setVisibility(View.GONE);
                rcv_essence_vcode.setVisibility(View.VISIBLE);
                rcv_essence_vcode.setText(info_type);
                rcv_game_service_layout.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            LogUtils.init();
            LogUtils.log("err==", e.getMessage() + "");
        }

        try {
            // For isapp_comment "1", the button reads "申请福利" and shows unless show_bt is "0".
            // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE.
            // Category "2" hides the label with INVISIBLE; other categories show "热评".
            if ("1".equals(item.getIsapp_comment())) {

                if (!showButtonDefault.equals(item.getShow_bt())) {
                    helper.setText(R.id.rcv_essence_recharge, "申请福利");
                    helper.setGone(R.id.rcv_essence_recharge, true);
                } else {
                    helper.setGone(R.id.rcv_essence_recharge, false);
                }


                if (!"2".equals(categoryType)) {

                    helper.setText(R.id.tv_game_profit, "热评");//折扣改为热评

                } else {

                    helper.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);


                }

            } else {
                // The discount is a fraction scaled to tenths: "0.85" becomes 8.5 and shows
                // "8.5折". A null discount makes parseDouble throw NullPointerException and
                // non-numeric text throws NumberFormatException; the catch below logs it and skips
                // the remaining setters, the name and size included.
                double money = Double.parseDouble(item.getDiscount()) * 10.0;
                String profit = priceFormat.format(money) + "折";

                // Category "1" always shows "充值"; "3" and "2" show "申请福利" unless show_bt is "0";
                // "2" also hides the discount label, which still receives the text set below.
                if ("1".equals(categoryType)) {
                    helper.setText(R.id.rcv_essence_recharge, "充值");
                    helper.setGone(R.id.rcv_essence_recharge, true);
                } else if ("3".equals(categoryType)) {

                    if (!showButtonDefault.equals(item.getShow_bt())) {
                        helper.setText(R.id.rcv_essence_recharge, "申请福利");
                        helper.setGone(R.id.rcv_essence_recharge, true);
                    } else {
                        helper.setGone(R.id.rcv_essence_recharge, false);
                    }

                } else if ("2".equals(categoryType)) {

                    if (!showButtonDefault.equals(item.getShow_bt())) {
                        helper.setText(R.id.rcv_essence_recharge, "申请福利");
                        helper.setGone(R.id.rcv_essence_recharge, true);
                    } else {
                        helper.setGone(R.id.rcv_essence_recharge, false);
                    }

                    helper.setGone(R.id.tv_game_profit, false);
                }
                helper.setText(R.id.tv_game_profit, profit);
            }

            helper.setText(R.id.rcv_essence_name, item.getGamename())
                    .setText(R.id.rcv_essence_size, reString);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.init();
            LogUtils.log("", "分类设置出错！！！！！");
        }
        // A remote icon shows the default game icon as its placeholder and on error; an empty URL
        // sets that default directly.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)//默认占位图
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.rcv_essence_icon))
                    .build());
        } else {
            ((ImageView) helper.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
        }
    }


}
