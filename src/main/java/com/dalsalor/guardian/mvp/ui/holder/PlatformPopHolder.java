/*
 * Binds one category chip in a popup list. setData puts the category name on a CheckBox and makes
 * the category id its view id. It then matches the name against five fixed labels to pick a
 * background drawable and a text color state list, falling back to a default pair. Resources come
 * from the application context captured in the constructor. The image loader and the platform list
 * passed in are only stored.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

/**
 * 游戏类型的Holder
 */

public class PlatformPopHolder extends com.jess.arms.base.BaseHolder<CategoryResult.DataBean> {

    @BindView(R.id.game_tab_btn)
    CheckBox gameType;

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private List<CategoryResult.DataBean> dataList;
    Context context;

    public PlatformPopHolder(View inflate, List<CategoryResult.DataBean> platforms) {
        super(inflate);
        // The application context is kept so resource lookups in setData do not depend on the
        // activity that inflated the row.
        context = inflate.getContext().getApplicationContext();
        appComponent = ((com.jess.arms.base.App) inflate.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        dataList = platforms;
    }

    /**
     * setBackground requires API 16 (Jelly Bean); the annotation marks setData as targeting that
     * level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setData(CategoryResult.DataBean data, int position) {
        gameType.setText(data.getCategory_name());
        // The view id becomes the numeric category id. getId must hold a decimal integer string,
        // or parseInt throws NumberFormatException. Two categories with the same id get the same
        // view id.
        gameType.setId(Integer.parseInt(data.getId()));

        // A null category name makes this string switch throw NullPointerException; names that
        // match no case go to default.
        switch (data.getCategory_name()) {
            case "策略":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop1));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx1));
                break;
            case "卡牌":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop2));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx2));
                break;
            case "BT游戏":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop3));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx3));
                break;
            case "传奇":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop4));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx4));
                break;
            case "仙侠":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop5));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx5));
                break;
            // Any name outside the five labels, including an empty one, gets the pop0 drawable and
            // color pair.
            default:
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop0));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx0));
                break;
        }

    }
}
