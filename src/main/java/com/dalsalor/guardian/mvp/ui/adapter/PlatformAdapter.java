/*
 * Lists platform names as plain strings and shows next to each the icon of the platform with the
 * same name. When a view attaches inside a staggered grid, its width is fixed by splitting the
 * free screen width into one column per platform, capped at three. Because the raw
 * BaseQuickAdapter type is used, items arrive as Object and are cast to String, so the data list
 * must hold only strings.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 平台列表adapter
 **/
public class PlatformAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private List<VipResult.DataBeanX.Result.Platform> platforms;
    /**
     * Set from the platform list's size in the constructor and used only to pick the width
     * divisor.
     */
    private int columnCount = 1;

    public PlatformAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data, List<VipResult.DataBeanX.Result.Platform> platforms) {
        super(layoutResId, data);
        this.context = context;
        // The field starts out null, so the given list is stored as passed.
        if (this.platforms == null) {
            this.platforms = platforms;
        }
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        // Calling size here needs a non-null platform list.
        this.columnCount = platforms.size();
    }

    /**
     * 判断item的LayoutParams是否为StaggeredGridLayoutManager.LayoutParams
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * The width is the screen width minus 48 px and minus 96dp converted to px, divided by 1, 2 or
     * 3. On a 1080 px screen where 96dp is 288 px, the free width is 744, giving 744, 372 or 248
     * px. The context must be an Activity for the cast, and the item must already carry
     * StaggeredGridLayoutManager params.
     */
    protected void adjustItemWidth(RecyclerView.ViewHolder holder, int position) {
        if (columnCount == 1) {
            Log.e("xxx","1");
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.width = (ScreenUtils2.getScreenWidth((Activity) context) - 48 - ScreenUtils2.dp2px(context, 96f));
            holder.itemView.setLayoutParams(lp);
        } else if (columnCount == 2) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.width = (ScreenUtils2.getScreenWidth((Activity) context) - 48 - ScreenUtils2.dp2px(context, 96f)) / 2;

            holder.itemView.setLayoutParams(lp);
        } else {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.width = (ScreenUtils2.getScreenWidth((Activity) context) - 48 - ScreenUtils2.dp2px(context, 96f)) / 3;
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public void onViewAttachedToWindow(com.chad.library.adapter.base.BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The width is forced only for staggered grid items; items under other layout managers
        // keep their own params.
        if (isStaggeredItem(holder)) {
            adjustItemWidth(holder, holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Routes the generic RecyclerView callback to the typed overload above, so the width logic
        // runs for both signatures.
        onViewAttachedToWindow((com.chad.library.adapter.base.BaseViewHolder) holder);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {

        bindPlatform(helper, (String) item);
    }

    protected void bindPlatform(com.chad.library.adapter.base.BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_level, item);

        // Scans the platforms in order: each non-matching entry before a match hides the icon, and
        // the first match shows it, loads its icon and stops. With no match the icon ends hidden;
        // with an empty list it keeps its previous visibility.
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).getName().equals(item)) {
                helper.getView(R.id.iv_icon_platform).setVisibility(View.VISIBLE);
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(platforms.get(i).getIcon())
                        .cacheStrategy(3)
                        .imageView((ImageView) helper.getView(R.id.iv_icon_platform))
                        .build());
                break;
            } else {
                helper.getView(R.id.iv_icon_platform).setVisibility(View.GONE);
            }
        }

    }
}
