/*
 * Fills a home-page list section. bind keeps up to five entries of the section entity and shows
 * them in a vertical list through a HomeRecommendAdapter under a title header. When the entity
 * carries an advertise object, a footer with its picture is added below the list. The title style
 * depends on the section key: one key uses the first title view and all others use the second.
 * Header, footer and entry clicks reach the listener from setListener with TYPE_HEADER,
 * TYPE_ADVERTISE and TYPE_ITEM, carrying the section key, the advertise object and the clicked
 * entry.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeRecommendAdapter;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class HomePopularNewSection {

    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;
    /**
     * Reported when the advertise footer is clicked, with the whole advertise object as the
     * payload.
     */
    public static int TYPE_ADVERTISE = 2;
    private com.chad.library.adapter.base.BaseViewHolder holder;
    private Context context;
    private ItemClickListener listener;

    public HomePopularNewSection(Context context, com.chad.library.adapter.base.BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;

    }

    public void bind(final HomeEntity dataEntity) {
        RecyclerView child_classify_rcv = (RecyclerView) holder.getView(R.id.rcv_list);
        int listSize = dataEntity.getData().getList().size();
        List<HomeDataResult.DataBean.ListBean> listBeen = new ArrayList<>();
        // Caps the list at five: 8 entries give entries 0 to 4, and 5 or fewer are copied whole.
        if (listSize > 5) {
            listBeen.addAll(dataEntity.getData().getList().subList(0, 5));
        } else {
            listBeen.addAll(dataEntity.getData().getList());
        }

        HomeRecommendAdapter adapter = new HomeRecommendAdapter(context, R.layout.rcv_home_popular_new_item, listBeen);
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        // The advertise view is inflated on every bind but only attached when the entity has an
        // advertise object.
        View adsView = LayoutInflater.from(context).inflate(R.layout.view_home_advertise, null);
        TextView listTitleTv = (TextView) view.findViewById(R.id.home_list_title_tv);
        TextView listTitle2Tv = (TextView) view.findViewById(R.id.list_title2_tv);
        ImageView advertiseImg = (ImageView) adsView.findViewById(R.id.home_advertise_img);

        // Only the section keyed popularnew writes its name into the first title view. Every other
        // key hides that view and writes the name into the second one.
        if (!dataEntity.getData().getPlatekey().equals("popularnew")) {
            listTitleTv.setVisibility(View.GONE);
            listTitle2Tv.setVisibility(View.VISIBLE);
            listTitle2Tv.setText(dataEntity.getData().getPlatename());
        } else {
            listTitleTv.setText(dataEntity.getData().getPlatename());
        }

        // The footer is added whenever the advertise object exists, even with an empty image URL;
        // in that case the image view keeps what the inflated layout gives it.
        if (dataEntity.getData().getAdvertise_img() != null) {
            if (!TextUtils.isEmpty(dataEntity.getData().getAdvertise_img().getImg())) {
                /**
                 * 使用Glide加载广告图片
                 */

                ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent().imageLoader().loadImage(context,
                        GlideImageConfig.builder()
                                .url(dataEntity.getData().getAdvertise_img().getImg())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView(advertiseImg)
                                .build());
            }

            adapter.addFooterView(adsView);
            // getFooterLayout is read after addFooterView, so the handler is set on the footer
            // container that now holds adsView.
            adapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, dataEntity.getData().getAdvertise_img(), TYPE_ADVERTISE);
                    }

                }
            });
        }


        // The header is added after the footer; the two go into separate header and footer
        // containers, so their order here does not change where they appear.
        adapter.addHeaderView(view);
        child_classify_rcv.setLayoutManager(new LinearLayoutManager(context));
        child_classify_rcv.setAdapter(adapter);
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataEntity.getData().getPlatekey(), TYPE_HEADER);
                }

            }
        });
        // The item handler passes the entry at the clicked position of the adapter's data.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onClick(view, adapter.getData().get(position), TYPE_ITEM);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        // Null is ignored, so this cannot clear a listener that is already set.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
