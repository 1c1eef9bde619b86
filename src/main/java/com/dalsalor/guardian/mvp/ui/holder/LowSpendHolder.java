/*
 * Fills a home-page section with at most three items from the entity's list, in a three-column
 * grid under a header that shows the plate name in its secondary title view. bind does nothing
 * when getList() is null. Header taps report the plate key with TITLE_CLICK, and item taps report
 * the ListBean with ITEM_CLICK. Both go through the listener set by setClickListener, which is
 * read at click time.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeIndexAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LowSpendHolder {

    public static int TITLE_CLICK = 0;
    public static int ITEM_CLICK = 1;
    private Context context;
    private BaseViewHolder holder;
    private ItemClickListener clickListener;


    public LowSpendHolder(Context context,BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }

    public void bind(final HomeEntity entity){

        if(entity.getData().getList()!=null){
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_list);


        int listSize = entity.getData().getList().size();
        final List<HomeDataResult.DataBean.ListBean> show;
        // Four or more entries are cut to the first three, e.g. five keep items 0 to 2; three or
        // fewer are copied whole.
        if(listSize >= 4){//最多显示3个
            show = new ArrayList<>();
            show.addAll(entity.getData().getList().subList(0, 3));
        }else{
            show = new ArrayList<>();
            show.addAll(entity.getData().getList());
        }
        final HomeIndexAdapter lowSpendAdapter = new HomeIndexAdapter(context,R.layout.rcv_home_low_spend_item,show);
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied before addHeaderView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_title,null);
        TextView titleView =(TextView) view.findViewById(R.id.home_list_title_tv);
        titleView.setVisibility(View.GONE);
        TextView subtitleView =(TextView) view.findViewById(R.id.list_title2_tv);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(entity.getData().getPlatename());
        lowSpendAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(lowSpendAdapter);
        // The whole header container reports the plate key, not just the subtitle text.
        lowSpendAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(v, entity.getData().getPlatekey(), TITLE_CLICK);
                }
            }
        });

        lowSpendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(clickListener!=null){
                    clickListener.onClick(view, adapter.getData().get(position), ITEM_CLICK);
                }
            }
        });
    }
    }

    /**
     * A null argument is ignored, so a listener once set stays in place.
     */
    public void setClickListener(ItemClickListener itemClickListener){
        if(itemClickListener != null){
            this.clickListener = itemClickListener;
        }
    }
}
