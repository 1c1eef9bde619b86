/*
 * Shows each game category as a checkbox tab: the category name becomes its label, and the
 * category id replaces the checkbox's view id. The image loader is taken from the app component
 * but is not used when binding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameTypeAdapter extends BaseQuickAdapter<GameTypeResult.Category, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * The context is used only to reach the application's component, and it is not kept.
     */
    public GameTypeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameTypeResult.Category> data) {
        super(layoutResId, data);

        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeResult.Category item) {
        CheckBox checkBox=helper.getView(R.id.game_tab_btn);
        checkBox.setText(item.getCategory_name());
        // After this line the checkbox's id is the category id, so findViewById with
        // R.id.game_tab_btn no longer finds it, and getId on the view gives the category.
        checkBox.setId(item.getId());
    }
}
