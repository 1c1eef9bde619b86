/*
 * Fills a home-page ranking section. bind reads two ranking lists from the entity, keeps at most
 * four items of each, and shows them in a four-column grid below a header view. For the
 * "monthbest" plate, two radio buttons in the header swap the grid between the month and year
 * lists. Header and item taps go to the one ItemClickListener stored by setClickListener, tagged
 * with a CLICK_ code. The listener is read at click time, so it may be set before or after bind.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeBestAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BestHolder {

    /**
     * Codes passed as the third argument of ItemClickListener.onClick to say what was tapped: the
     * header with month checked, the header otherwise, or a grid item.
     */
    public static int CLICK_TITLE = 0;
    public static int CLICK_TAB = 1;
    public static int CLICK_ITEM = 2;
    private Context context;
    private BaseViewHolder holder;

    private ItemClickListener clickListener;


    public BestHolder(Context context,BaseViewHolder holder){
        this.context = context;
        this.holder = holder;
    }

    /**
     * getList2() must hold at least two lists, index 0 for the month ranking and index 1 for the
     * year ranking, read through raw casts. Each call builds a new adapter.
     */
    public void bind(final HomeEntity entity){

        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));

        LogUtils.a();
        LogUtils.c("xxx",((List) entity.getData().getList2().get(0)).size()+"");
        LogUtils.a();
        LogUtils.c("xxx",((List) entity.getData().getList2().get(1)).size()+"");
        // Each ranking is copied into its own list capped at four, e.g. seven month entries keep
        // the first four and three keep all three; the grid starts on the month copy.
        final List<HomeDataResult.DataBean.ListBean> monthList = new ArrayList<>();
        final List<HomeDataResult.DataBean.ListBean> yearList = new ArrayList<>();
        //月榜
        if(((List) entity.getData().getList2().get(0)).size()>4){
            monthList.addAll(((List) entity.getData().getList2().get(0)).subList(0,4));
        }else{
            monthList.addAll((Collection) entity.getData().getList2().get(0));
        }
        //年榜
        if(((List) entity.getData().getList2().get(1)).size()>4){
            yearList.addAll(((List) entity.getData().getList2().get(1)).subList(0,4));
        }else{
            yearList.addAll((Collection) entity.getData().getList2().get(1));
        }

        final HomeBestAdapter bestAdapter = new HomeBestAdapter(context,R.layout.rcv_home_best_item,monthList);
        // Inflated with the RecyclerView as parent but not attached, so the header gets layout
        // parameters for that parent; addHeaderView attaches it later.
        View headView = LayoutInflater.from(context).inflate(R.layout.view_home_title,recyclerView,false);
        AutoRelativeLayout headLayout = (AutoRelativeLayout) headView.findViewById(R.id.home_list_title_layout);
        TextView headTitleTv = (TextView) headView.findViewById(R.id.home_list_title_tv);
        final RadioButton monthButton = (RadioButton) headView.findViewById(R.id.home_best_moth_rb);
        final RadioButton yearButton = (RadioButton) headView.findViewById(R.id.home_best_year_rb);

        headView.setBackgroundColor(context.getResources().getColor(R.color.home_index_view_bg));
        headTitleTv.setVisibility(View.GONE);

        // The month/year switch is shown and wired only for the "monthbest" plate; the plate key
        // must be non-null.
        if(entity.getData().getPlatekey().equals("monthbest")){

            View rbLayout = headView.findViewById(R.id.home_best_rb_layout);
            rbLayout.setVisibility(View.VISIBLE);
            // setNewData swaps in the stored capped list, so tapping a tab again reshows the same
            // items.
            monthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((List) entity.getData().getList2().get(0)).size();
                    bestAdapter.setNewData(monthList);
                }
            });
            yearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((List) entity.getData().getList2().get(1)).size();
                    bestAdapter.setNewData(yearList);
                }
            });
        }

        bestAdapter.addHeaderView(headView);
        recyclerView.setAdapter(bestAdapter);
        bestAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap with the month button checked reports CLICK_TITLE; any other state,
                // such as year checked, reports CLICK_TAB.
                if(clickListener !=null && monthButton.isChecked()){
                    clickListener.onClick(v, entity.getData().getPlatekey(),CLICK_TITLE);
                }else if(clickListener != null){
                    clickListener.onClick(v,entity.getData().getPlatekey(),CLICK_TAB);
                }
            }
        });

        // Item taps pass the ListBean at that position in the adapter's current data, so after a
        // tab switch it comes from the list on screen.
        bestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(clickListener != null){
                    clickListener.onClick(view, adapter.getData().get(position),CLICK_ITEM);
                }
            }
        });

    }

    /**
     * A null argument is ignored, so an existing listener can't be cleared here.
     */
    public void setClickListener(ItemClickListener itemClickListener){
        if(itemClickListener != null){
            this.clickListener = itemClickListener;
        }
    }
}
