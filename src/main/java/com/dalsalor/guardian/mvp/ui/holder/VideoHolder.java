/*
 * Shows one video entry from the entity's list in a single-column grid that does not scroll
 * vertically, under a header. The header title is bold black plate-name text on white unless the
 * plate key is "popularnew". Header taps report the plate key with TITLE_CLICK, and item taps
 * report the entry with ITEM_CLICK. Both go through the listener set by setClickListener.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeVideoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoHolder {

    public static int TITLE_CLICK = 0;
    public static int ITEM_CLICK = 1;
    private Context context;
    private BaseViewHolder holder;

    private ItemClickListener clickListener;



    public VideoHolder(Context context, BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void bind(final HomeEntity entity) {

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_list);

        // One span makes the grid a plain vertical list, and returning false stops it from
        // scrolling vertically itself.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Only the first entry is shown, so getList() must hold at least one element or
        // subList(0,1) throws IndexOutOfBoundsException. subList passes a view backed by the
        // entity's list, not a copy.
        final HomeVideoAdapter videoAdapter = new HomeVideoAdapter(context, R.layout.item_video_layout, entity.getData().getList().subList(0,1));

        View headView = LayoutInflater.from(context).inflate(R.layout.view_home_title, recyclerView, false);
        TextView tv = (TextView) headView.findViewById(R.id.home_list_title_tv);
        // For "popularnew" the title keeps the layout's own text and style; the plate key must be
        // non-null.
        if (!entity.getData().getPlatekey().equals("popularnew")){
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundColor(Color.argb(255,255,255,255));
            tv.setText(entity.getData().getPlatename());
            tv.setTextColor(Color.BLACK);
        }

        videoAdapter.addHeaderView(headView);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, entity.getData().getPlatekey(), TITLE_CLICK);
                }
            }
        });

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.onClick(view, adapter.getData().get(position), ITEM_CLICK);
                }
            }
        });


    }

    /**
     * Null is ignored, so a listener once set stays.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.clickListener = itemClickListener;
        }
    }
}
