/*
 * Binds each rebate record to a row: game and platform names, account, role, server, money and
 * remark texts, the game and platform icons, and a status area whose look depends on the numeric
 * status. Images go through the app's ImageLoader with the current activity as context, or the
 * application when no activity is tracked. Status 1 rows show a fixed pending remark and hide the
 * status text; every other status shows the server's show_status text in a colour chosen by the
 * status, plus the result remark.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class RebateAdapter extends BaseQuickAdapter<RebateListResult.DataBeanX.DataBean, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private Context context;

    public RebateAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RebateListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateListResult.DataBeanX.DataBean item) {
        helper.setText(R.id.tc_game_name,item.getGamename()).setText(R.id.tv_game_platform,item.getPlatformname())
                .setText(R.id.tv_account_values,item.getAccount()).setText(R.id.tv_role_values,item.getNickname()).setText(R.id.tv_service_values,item.getServer())
                .setText(R.id.tv_money_values,item.getMoney()).setText(R.id.tv_remark_values,item.getRemark());
        TextView tvStatus = helper.getView(R.id.tv_record_status);
        if(!TextUtils.isEmpty(item.getGameicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .url(item.getGameicon())
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.img_game_icon))
                    .build());
        }else{
            // With no icon URL the default is set as background and the image drawable cleared, so
            // an icon loaded into a recycled view does not stay on top of it.
            helper.getView(R.id.img_game_icon).setBackgroundResource(R.mipmap.icon_game_default);
            ((ImageView) helper.getView(R.id.img_game_icon)).setImageDrawable(null);

        }
        // The view is cast to RoundImageView, so the layout must use that widget for
        // img_game_platform.
        if(!TextUtils.isEmpty(item.getPlatformicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .url(item.getPlatformicon())
                    .cacheStrategy(3)
                    .imageView((RoundImageView) helper.getView(R.id.img_game_platform))
                    .build());
        }else{
            ((ImageView) helper.getView(R.id.img_game_platform)).setImageDrawable(null);
        }
        // Status 1 leaves layout_record unselected and shows "处理中"; every other status sets it
        // selected, so the selected state separates pending rows from finished ones.
        if(item.getStatus()==1){
            helper.getView(R.id.layout_record).setSelected(false);
            helper.setText(R.id.tv_record_remark,"处理中");
            tvStatus.setVisibility(View.GONE);
        }else{
            // A null or empty show_status becomes "", so the status text is cleared rather than
            // left from a recycled row.
            String status="";
            if(!TextUtils.isEmpty(item.getShow_status())){
                status=item.getShow_status();
            }
            // Colour by status: 2 takes the in-progress colour, 4 the error colour, and any other
            // value except 1, for example 3, the pass colour.
            if(item.getStatus()==2){
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
            }else if(item.getStatus()==4){
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
            }else{
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
            }
            tvStatus.setText(status);
            tvStatus.setVisibility(View.VISIBLE);

            helper.getView(R.id.layout_record).setSelected(true);
            helper.setText(R.id.tv_record_remark,item.getResult_remark());
        }
    }


}
