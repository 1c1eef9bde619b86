/*
 * Fills a home-page section with at most three entries from the entity's list, in a three-column
 * grid on a white background. The grid sits under a header that shows the plate name in its
 * secondary title view. bind does nothing when getList() is null. Header taps report the plate key
 * with TITLE_CLICK, and item taps report the ListBean with ITEM_CLICK, through the listener stored
 * by setClickListener.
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
import com.dalsalor.guardian.mvp.ui.adapter.HomeDownloadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MostPlayHolder {

    public static int TITLE_CLICK = 0;
    public static int ITEM_CLICK = 1;
    private Context context;
    private BaseViewHolder holder;

    private ItemClickListener clickListener;


    public MostPlayHolder(Context context,BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }

    public void bind(final HomeEntity entity){

        if(entity.getData().getList()!=null){
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_list);

        int listSize = entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> show;

        // Four or more entries keep only the first three, e.g. six give items 0 to 2; one to three
        // are copied whole, and an empty list gives an empty grid.
        if(listSize >= 4){//最多显示3个
            show = new ArrayList<>();
            show.addAll(entity.getData().getList().subList(0, 3));
        }else{
            show = new ArrayList<>();
            show.addAll(entity.getData().getList());
        }
        final HomeDownloadAdapter downloadAdapter = new HomeDownloadAdapter(context,R.layout.rcv_home_most_play_item,show);
        // Inflated with no parent, so the root element's layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_title,null);
        TextView titleView =(TextView) view.findViewById(R.id.home_list_title_tv);
        titleView.setVisibility(View.GONE);
        TextView subtitleView =(TextView) view.findViewById(R.id.list_title2_tv);

        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(entity.getData().getPlatename());


        downloadAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(downloadAdapter);
        // Gives the grid an opaque white background after the adapter is attached.
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        downloadAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(v, entity.getData().getPlatekey(), TITLE_CLICK);
                }
            }
        });

        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is read at tap time, so one set after bind still receives clicks.
                if(clickListener!=null){
                    clickListener.onClick(view, adapter.getData().get(position), ITEM_CLICK);
                }
            }
        });
    }
    }

    /**
     * A null argument is ignored, so this can't clear a listener.
     */
    public void setClickListener(ItemClickListener itemClickListener){
        if(itemClickListener != null){
            this.clickListener = itemClickListener;
        }
    }
}
