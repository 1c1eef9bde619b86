/*
 * Binds VIP level rows showing the level name, its score and its privilege, and stripes the rows
 * by position. getItemViewType returns 1 for even positions and 2 for odd ones. convert then reads
 * that type back from the holder to paint light grey or white. The levels field points at the same
 * list handed to the base adapter and is used only for the size check.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public  class MyGradeAdapter extends BaseQuickAdapter<MyGradeResult.DataBean.LevelBean, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
      private Context context;
    /**
     * Refers to the same list object passed to the base adapter, not a copy.
     */
    private List<MyGradeResult.DataBean.LevelBean> levels;

    public MyGradeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyGradeResult.DataBean.LevelBean> data) {
        super(layoutResId, data);
        // The field is still null at this point in the constructor, so levels always takes the
        // data reference.
        if (levels == null) {
            levels = data;
        }
        this.context = context;
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, MyGradeResult.DataBean.LevelBean item) {
        //item type为2 (1,3,5...奇数下标) 白色
        //item type为1 (0,2,4...偶数下标) 浅灰色
        switch (helper.getItemViewType()) {
            case 1:
                        helper.getView(R.id.grade_item_layout).setBackgroundColor(this.context.getResources().getColor(R.color.grade_integral_rcv_bg));
                break;
            case 2:
                        helper.getView(R.id.grade_item_layout).setBackgroundColor(this.context.getResources().getColor(R.color.white));
                break;
        }
        helper.setText(R.id.grade_item_vip_name_tv, item.getVip_name())
            .setText(R.id.grade_item_vip_integral_tv, item.getScore_level())
            .setText(R.id.grade_item_prerogative_tv,item.getPrivilege());

    }


    @Override
    public int getItemCount() {
        // Defers entirely to BaseQuickAdapter's count.
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
            int type;
            // The type depends only on position parity. For example, position 0 gives 0 % 2 == 0
            // and type 1 (grey), while position 3 gives 3 % 2 == 1 and type 2 (white). An empty
            // list gives type 1.
            if (levels.size() > 0 && (position % 2 != 0)) {
                //白色背景  奇数 下标
                type = 2;
            } else {//浅灰色背景  偶数 下标
                type = 1;
            }
        return type;
    }
}
