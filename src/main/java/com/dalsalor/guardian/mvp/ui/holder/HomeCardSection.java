/*
 * Fills one home-page card section. bind takes the section's entity, keeps at most its first three
 * entries and shows them in a three-column grid under a header carrying the section name. A new
 * HomeCardAdapter is built on each bind call, and a header inflated from the shared title layout
 * sits above its rows. A header click reports the section key with TYPE_HEADER, and an entry click
 * reports that entry with TYPE_ITEM. Both go to the listener given through setListener, which the
 * handlers read only when clicked, so setListener may come before or after bind.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeCardSection {
    /**
     * Type codes passed as the third argument of ItemClickListener.onClick, so one callback can
     * tell header clicks from entry clicks.
     */
    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;

    private Context context;

    private com.chad.library.adapter.base.BaseViewHolder holder;
    private ItemClickListener listener;

    public HomeCardSection(Context context, com.chad.library.adapter.base.BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;

    }

    public void bind(final HomeEntity dataEntity) {
        // A null list returns before the RecyclerView is touched, so it keeps whatever adapter an
        // earlier bind gave it.
        if (dataEntity.getData().getList() == null){
            return;
        }

        RecyclerView child_classify_rcv = (RecyclerView) holder.getView(R.id.rcv_list);
        int listSize = dataEntity.getData().getList().size();
        List<HomeDataResult.DataBean.ListBean> listBeen = new ArrayList<>();
        // Caps the section at three entries: a list of 7 yields entries 0 to 2, and a list of 2 is
        // copied whole into the new ArrayList.
        if (listSize > 3) {
            listBeen.addAll(dataEntity.getData().getList().subList(0, 3));
        } else {
            listBeen.addAll(dataEntity.getData().getList());
        }

        HomeCardAdapter adapter = new HomeCardAdapter(context, R.layout.rcv_home_card_item, listBeen);
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        TextView listTitleTv = (TextView) view.findViewById(R.id.home_list_title_tv);
        // The shared title layout has two title views; this section hides the first and shows the
        // section name in the second.
        listTitleTv.setVisibility(View.GONE);
        TextView listTitle2Tv = (TextView) view.findViewById(R.id.list_title2_tv);
        listTitle2Tv.setVisibility(View.VISIBLE);

        listTitle2Tv.setText(dataEntity.getData().getPlatename());

        adapter.addHeaderView(view);


        child_classify_rcv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        child_classify_rcv.setLayoutManager(new GridLayoutManager(context, 3));
        child_classify_rcv.setAdapter(adapter);
        // The header payload is the section key string, not a list entry.
        adapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataEntity.getData().getPlatekey(), TYPE_HEADER);
                }

            }
        });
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
        // A null argument is ignored, so an already set listener cannot be cleared through this
        // method.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
