/*
 * Binds goods rows in a listing: name, price with a ¥ prefix, a server label, a type icon, a
 * recommend tag, and a buy button that is enabled only when stock is positive. The constructor
 * takes the image loader from the application component and convert fills each recycled row. Taps
 * on the buy button are only registered here and reach the owner through the base adapter's
 * child-click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<GoodsDetailResult.DataBeanX.DataBean, BaseViewHolder> {

    DecimalFormat priceFormat = new DecimalFormat("0.0");

    private Context mContext;
    private ImageLoader imageLoader;//用来加载图片的管理类
    private AppComponent appComponent;

    public GoodsDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GoodsDetailResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult.DataBeanX.DataBean item) {

        TextView goods_item_number_tv = (TextView) helper.getView(R.id.goods_item_number_tv);//库存
        TextView goods_item_buy_tv = (TextView) helper.getView(R.id.goods_item_buy_tv);//购买

        //判断是否有库存
        if (!TextUtils.isEmpty(item.getStock())) {
            if (Integer.parseInt(item.getStock()) > 0) {//有库存
                goods_item_buy_tv.setTextColor(mContext.getResources().getColor(R.color.white));//文本颜色是白色
                goods_item_buy_tv.setEnabled(true);//按钮是可以点击
                goods_item_buy_tv.setText("购买");//设置文本
                goods_item_number_tv.setText(String.format(mContext.getResources().getString(R.string.string_goods_number), item.getStock()));//显示库存
                goods_item_number_tv.setVisibility(View.VISIBLE);

            } else {//暂无库存
                goods_item_buy_tv.setTextColor(mContext.getResources().getColor(R.color.goods_server_normal));
                goods_item_buy_tv.setEnabled(false);
                goods_item_buy_tv.setText("缺货");//设置文本
                goods_item_number_tv.setVisibility(View.GONE);

            }
        } else {//缺货
            goods_item_buy_tv.setTextColor(mContext.getResources().getColor(R.color.goods_server_normal));
            goods_item_buy_tv.setEnabled(false);
            goods_item_buy_tv.setText("缺货");//设置文本
            goods_item_number_tv.setVisibility(View.GONE);

        }

        helper.setText(R.id.goods_item_name_tv, item.getGoodsname())
                .setText(R.id.goods_item_price_name_tv, "¥" + item.getMoney())
                .setText(R.id.goods_item_server_name_tv, "区服：" + item.getServer());

        helper.addOnClickListener(R.id.goods_item_buy_tv);

        //商品类型
        if (item.getExchange_money() == 0) {
            helper.getView(R.id.goods_item_type_img).setBackgroundResource(R.drawable.ic_goods_gold);
        } else {
            helper.getView(R.id.goods_item_type_img).setBackgroundResource(R.drawable.ic_goods_equip);
        }

        // Stick 2 shows the recommend tag; every other value hides it, so a recycled row does not
        // keep it.
        if (item.getStick() == 2) {
            helper.getView(R.id.goods_item_recommend_tv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.goods_item_recommend_tv).setVisibility(View.GONE);
        }


    }
}
