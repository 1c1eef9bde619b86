/*
 * Fills a home-page section with up to four entries in a two-column grid that does not scroll
 * vertically, under a header view. The header title is bold black plate-name text on white unless
 * the plate key is "popularnew". Header taps report the plate key with TITLE_CLICK, and item taps
 * report the ListBean with ITEM_CLICK. Both go through the listener from setClickListener, which
 * is read when the tap happens.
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
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.GameStrategyAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StrategyHolder {

    public static int TITLE_CLICK = 0;
    public static int ITEM_CLICK = 1;
    private Context context;
    private BaseViewHolder holder;

    private ItemClickListener clickListener;


    public StrategyHolder(Context context,BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }

    public void bind(final HomeEntity entity){

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_list);
        // Returning false stops this grid from scrolling vertically on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // getList() must be non-null. More than four entries keep the first four, e.g. nine give
        // items 0 to 3; four or fewer are copied whole.
        final List<HomeDataResult.DataBean.ListBean> show = new ArrayList<>();
        if(entity.getData().getList().size()>4){
            show.addAll(entity.getData().getList().subList(0,4));
        }else{
            show.addAll(entity.getData().getList());
        }

        final GameStrategyAdapter strategyAdapter = new GameStrategyAdapter(context,R.layout.rcv_home_strateg_item,show);

        View headView = LayoutInflater.from(context).inflate(R.layout.view_home_title,recyclerView,false);
        TextView tv = (TextView) headView.findViewById(R.id.home_list_title_tv);
        // For "popularnew" the title keeps whatever the layout defines; the plate key must be
        // non-null.
        if (!entity.getData().getPlatekey().equals("popularnew")){
            tv.getPaint().setFakeBoldText(true);
            tv.setBackgroundColor(Color.argb(255,255,255,255));
            tv.setText(entity.getData().getPlatename());
            tv.setTextColor(Color.BLACK);
        }

        strategyAdapter.addHeaderView(headView);
        recyclerView.setAdapter(strategyAdapter);
        // The whole header container is clickable, so a tap anywhere on it reports the plate key.
        strategyAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(v, entity.getData().getPlatekey(), TITLE_CLICK);
                }
            }
        });

        strategyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(clickListener!=null){
                    clickListener.onClick(view, adapter.getData().get(position), ITEM_CLICK);
                }
            }
        });


    }

    /**
     * A null argument is ignored, so an existing listener can't be cleared.
     */
    public void setClickListener(ItemClickListener itemClickListener){
        if(itemClickListener != null){
            this.clickListener = itemClickListener;
        }
    }
}
