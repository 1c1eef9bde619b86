/*
 * Binds one game search result row. setData reads a stored recharge status, then sets the service
 * badge, open time and version text from the game's open time and first flag. It shows or hides
 * the discount according to that status, and loads the icon. The formatters, context, image loader
 * and first-flag marker are all set up in the constructor and reused for every row. Each branch
 * sets every view it toggles, so a recycled row does not keep the previous item's visibility
 * state.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchGameHolder extends com.jess.arms.base.BaseHolder<SearchGameResult.GameInfo> {

    @BindView(R.id.rcv_essence_name)
    TextView mRcvEssenceName;
    @BindView(R.id.rcv_essence_size)
    TextView mRcvSize;
    @BindView(R.id.rcv_essence_isfirst)
    ImageView mIsFirstTv;
    @BindView(R.id.rcv_essence_vcode)
    TextView mVcodeTv;
    @BindView(R.id.rcv_essence_service)
    TextView mServiceTv;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Formats open times for display; created once in the constructor.
     */
    SimpleDateFormat dateFormat;
    @BindView(R.id.rcv_essence_icon)
    ImageView mRcvEssenceIcon;
    @BindView(R.id.tv_game_profit)
    TextView mSearchProfit;

    /**
     * One-decimal pattern used for the discount, so a scaled value prints like 5.0 or 10.0.
     */
    DecimalFormat decimalFormat;

    @BindView(R.id.rcv_essence_time)
    TextView mTimeValuesTv;
    @BindView(R.id.rcv_game_service_layout)
    LinearLayout mServiceLayout;

    /**
     * Compared with GameInfo.getIsfirst; the constructor sets it to "1".
     */
    private String isFirstValue;
    private Context context;

    @Override
    public void setData(SearchGameResult.GameInfo data, int position) {
        // Read on every bind, so a change to the stored value shows up on the next bound row.
        String rechargeStatus = PreferenceUtils.getString(context, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.log(TAG,"rechargeStatus=="+rechargeStatus);

        // Empty fields become empty text, except the discount, which defaults to "1" and so later
        // shows as the full-price label.
        String sizeTv = TextUtils.isEmpty(data.getFile_size()) ? "" : "大小：" + data.getFile_size();
        String vcodeTv = TextUtils.isEmpty(data.getVersion()) ? "" : "游戏版本：" + data.getVersion();
        String discount = TextUtils.isEmpty(data.getDiscount()) ? "1" : data.getDiscount();
        String serverName = TextUtils.isEmpty(data.getServername()) ? "" : data.getServername();
        String isStartService = TextUtils.isEmpty(data.getOpentime()) ? "" : data.getOpentime();

        if (!TextUtils.isEmpty(isStartService)) {
            // The open time is taken as seconds and scaled to milliseconds: 90 becomes 90000. A
            // non-numeric value throws here, outside the try block below.
            Long isStartTime = Long.parseLong(isStartService) * 1000L;

            // Rows whose flag equals the marker take the first badge whatever their date. Other
            // rows are sorted by whether the open time falls today, tomorrow or neither.
            if (isFirstValue.equals(data.getIsfirst())) {
                mVcodeTv.setVisibility(View.GONE);
                mIsFirstTv.setVisibility(View.VISIBLE);
                mIsFirstTv.setImageResource(R.drawable.ic_service_today_bg);
                String time = dateFormat.format(new Date(isStartTime));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(time);
                mServiceTv.setText(serverName);
            } else {

                // Today and tomorrow differ only in the badge image; both show the formatted time
                // and server name in place of the version text.
                if (DateUtils.isToday(isStartTime)) {
                    mIsFirstTv.setVisibility(View.VISIBLE);
                    mIsFirstTv.setImageResource(R.drawable.ic_service_today2_bg);
                    mVcodeTv.setVisibility(View.GONE);
                    String time = dateFormat.format(new Date(isStartTime));
                    mServiceLayout.setVisibility(View.VISIBLE);
                    mTimeValuesTv.setText(time);
                    mServiceTv.setText(serverName);
                } else if (DateUtils.isTomorrow(isStartTime)) {
                    mIsFirstTv.setImageResource(R.drawable.ic_service_tomorrow_bg);
                    mIsFirstTv.setVisibility(View.VISIBLE);
                    mVcodeTv.setVisibility(View.GONE);
                    String time = dateFormat.format(new Date(isStartTime));
                    mServiceLayout.setVisibility(View.VISIBLE);
                    mTimeValuesTv.setText(time);
                    mServiceTv.setText(serverName);

                } else {
                    // Neither today nor tomorrow: the service layout and badge are hidden and the
                    // version text is shown instead.
                    mServiceLayout.setVisibility(View.GONE);
                    mIsFirstTv.setVisibility(View.GONE);
                    mVcodeTv.setVisibility(View.VISIBLE);
                    mVcodeTv.setText(vcodeTv);
                }
            }
        } else {
            // With no open time, the row gets the same view state as the
            // neither-today-nor-tomorrow case.
            mIsFirstTv.setVisibility(View.GONE);
            mVcodeTv.setVisibility(View.VISIBLE);
            mVcodeTv.setText(vcodeTv);
            mServiceLayout.setVisibility(View.GONE);
        }


        // Discount parse errors are caught and logged. The name and size are set after the
        // discount in this same block, so a failure also skips those two setText calls.
        try {



            //获取是否显示充值的状态，不等于2时显示折扣
            if (!"2".equals(rechargeStatus)){
                //设置折扣
                Double profit = Double.parseDouble(discount) * 10;
                // Example: discount "0.5" becomes 5.0 and shows "5.0折"; discount "1" becomes 10.0,
                // formats as "10.0" and is replaced by the fixed label text.
                String discountShow = decimalFormat.format(profit);
                if ("10.0".equals(discountShow)) {
                    discountShow = "热评";
                } else {
                    discountShow += "折";
                }

                mSearchProfit.setText(discountShow);
                mSearchProfit.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                mSearchProfit.setVisibility(View.INVISIBLE);
            }

            mRcvEssenceName.setText(data.getGamename());
            mRcvSize.setText(sizeTv);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance();
            LogUtils.log("","设置出错！！！！！");
        }

        // The icon loads with the current activity when the app manager has one, otherwise with
        // the application, using the default game icon as placeholder and error image.
        if (!TextUtils.isEmpty(data.getGameicon())) {
            /**
             * 使用Glide加载游戏图标
             */
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(data.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mRcvEssenceIcon).build());
        } else {
            // Setting the default here keeps a recycled row from showing the previous item's icon.
            mRcvEssenceIcon.setImageResource(R.mipmap.icon_game_default);
        }

    }

    public SearchGameHolder(View itemView) {
        super(itemView);
        // The view's own context is kept for the PreferenceUtils read; only the component lookup
        // goes through the application context.
        context = itemView.getContext();
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Shows open times down to the second, in the default time zone of SimpleDateFormat.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        decimalFormat = new DecimalFormat("0.0");
        isFirstValue = "1";
    }
}
