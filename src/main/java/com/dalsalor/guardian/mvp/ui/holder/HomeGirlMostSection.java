/*
 * Fills the home-page discount section. bind keeps at most three entries of the section entity and
 * shows them through a HomeDiscountAdapter in a three-column grid on a white background. The grid
 * sits under a title header taken from the shared title layout. Header clicks send the section key
 * with TYPE_HEADER, and entry clicks send the clicked entry with TYPE_ITEM. Both go to the
 * listener stored by setListener, which is read only at click time.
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
import com.dalsalor.guardian.mvp.ui.adapter.HomeDiscountAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeGirlMostSection {

    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;

    private com.chad.library.adapter.base.BaseViewHolder holder;
    private Context context;
    private ItemClickListener listener;

    public HomeGirlMostSection(Context context, com.chad.library.adapter.base.BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;

    }

    public void bind(final HomeEntity dataEntity) {
        // A null list leaves the RecyclerView with whatever adapter it already had.
        if (dataEntity.getData().getList() == null){
            return;
        }

        RecyclerView child_classify_rcv = (RecyclerView) holder.getView(R.id.rcv_list);
        int listSize = dataEntity.getData().getList().size();
        List<HomeDataResult.DataBean.ListBean> listBeen = new ArrayList<>();
        // Lists of four or more are cut to their first three entries and shorter ones are copied
        // whole, so the grid shows at most three: 6 entries give 3, 3 give 3, 2 give 2.
        if (listSize >= 4) {
            listBeen.addAll(dataEntity.getData().getList().subList(0, 3));
        } else {
            listBeen.addAll(dataEntity.getData().getList());
        }

        HomeDiscountAdapter adapter = new HomeDiscountAdapter(context, R.layout.rcv_home_girl_most_item, listBeen);
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView listTitleTv = (TextView) view.findViewById(R.id.home_list_title_tv);
        listTitleTv.setVisibility(View.GONE);
        // As in the card section, the first title view is hidden and the section name goes into
        // the second.
        TextView title2 = (TextView) view.findViewById(R.id.list_title2_tv);
        title2.setText(dataEntity.getData().getPlatename());
        title2.setVisibility(View.VISIBLE);
        adapter.addHeaderView(view);
        child_classify_rcv.setLayoutManager(new GridLayoutManager(context, 3));
        child_classify_rcv.setAdapter(adapter);
        // The white background is set again on every bind.
        child_classify_rcv.setBackgroundColor(Color.parseColor("#ffffff"));

        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataEntity.getData().getPlatekey(), TYPE_HEADER);
                }

            }
        });
        // position indexes the adapter's own data list, which holds only the copied entries.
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
        // Null is ignored, so a listener once set stays until another non-null one replaces it.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
