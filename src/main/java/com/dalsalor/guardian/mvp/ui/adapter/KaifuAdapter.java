/*
 * Lays out a timeline of server openings with two row kinds chosen by each entity's type: 0 is a
 * title row and 1 is a content row. A content row sets its timeline connectors, the server name
 * and a time. Rows for today get a highlight colour and a selected state, while other rows also
 * show a shortened date. Unless the server is on all platforms, round platform icons are appended
 * to ll_content after its first two children. Icons left by an earlier bind are removed first.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class KaifuAdapter extends BaseQuickAdapter<KaifuEntity, BaseViewHolder> {

    /**
     * Starts with no data; items are supplied later, and each one's type decides which layout is
     * inflated for it.
     */
    public KaifuAdapter(Context context) {
        super(null);

        // getType must return 0 or 1, the only types registered below; convert does nothing for
        // any other value.
        setMultiTypeDelegate(new MultiTypeDelegate<KaifuEntity>() {
            @Override
            protected int getItemType(KaifuEntity kaifuEntity) {
                return kaifuEntity.getType();
            }
        });
        // Type 0 uses the title layout and type 1 the content layout; convert switches on the same
        // numbers.
        getMultiTypeDelegate().registerItemType(0, R.layout.rcv_kaifu_title).registerItemType(1, R.layout.rcv_kaifu_content);

        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }


    /**
     * Declared after the constructor but assigned in it, so both are set before any row is bound.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    @Override
    protected void convert(BaseViewHolder helper, KaifuEntity item) {

        // The view type was set from the entity's type by the delegate, so it matches the layout
        // inflated for this holder.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_kaifu_title, item.getTitle());
                break;
            case 1:

                // Line_type picks the timeline connectors: 0 hides the top one, 2 the bottom one,
                // 3 both, and 1 shows both. Cases 0 and 2 also show the other line, so no state is
                // kept from the last bind of this view.
                switch (item.getLine_type()) {

                    case 0:

                        helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        helper.getView(R.id.line_top).setVisibility(View.VISIBLE);

                        helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        helper.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        break;
                        default:
                            break;
                }
                // Content rows read everything from getData, which must not be null for a type-1
                // entity.
                helper.setText(R.id.tv_server, item.getData().getServername());

                if (item.getData().getToday() == 1) {//今日
                    // Today's rows hide the date view entirely, so only the time is shown and it
                    // takes the kaifu colour.
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.setText(R.id.tv_time, item.getData().getOpentime());
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.kaifu));

                    helper.getView(R.id.ll_content).setSelected(true);

                } else {//非今日
                    // Both branches set the selected state, the time colour and the date
                    // visibility, so a recycled row keeps nothing from its last bind.
                    helper.getView(R.id.ll_content).setSelected(false);
                    ((TextView) helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.kaifu_normal));

                    helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);

                    // substring(5) drops the first five characters, so a "yyyy-MM-dd" value shows
                    // as "MM-dd"; a datetime shorter than five characters throws
                    // StringIndexOutOfBoundsException.
                    helper.setText(R.id.tv_date, item.getData().getDatetime().substring(5)).setText(R.id.tv_time, item.getData().getOpentime());
                }
                // The first two children of ll_content are fixed views; anything from index 2 on
                // is a platform icon added by an earlier bind.
                LinearLayout layout = helper.getView(R.id.ll_content);
                if (item.getData().getAllplatform() == 1) {//显示全平台
                    helper.getView(R.id.tv_all_platform).setVisibility(View.VISIBLE);
                    if (layout != null) {
                        int count = layout.getChildCount();
                        // With two or fewer children there are no icons to remove, and the call is
                        // skipped.
                        if (count > 2) {
                            layout.removeViews(2, count - 2);
                        }

                    }


                } else {//不显示全平台
                    helper.getView(R.id.tv_all_platform).setVisibility(View.GONE);
                    List<OpenServerResult.Result.Data.PlatformBean> list = item.getData().getPlatform();
                    // Clears icons from the last bind before adding this entry's; with exactly two
                    // children the count is zero and nothing is removed.
                    layout.removeViews(2, layout.getChildCount() - 2);
                    // One params object, 16dp square with an 8dp left margin, is shared by every
                    // icon made in this bind.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(mContext, 16.0F), ScreenUtils.dp2px(mContext, 16.0F));
                    params.leftMargin = ScreenUtils.dp2px(mContext, 8.0F);

                    for (OpenServerResult.Result.Data.PlatformBean bean : list) {

                        RoundImageView imageView = new RoundImageView(mContext);
                        imageView.setLayoutParams(params);

                        // An icon with an empty URL gets no view, so the list of icons can be
                        // shorter than the platform list.
                        if (TextUtils.isEmpty(bean.getIcon())) {
                            continue;
                        }
                        imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig.builder()
                                        .url(bean.getIcon())
                                        .errorPic(R.drawable.ic_hotcomment_default_bg)
                                        .cacheStrategy(3)
                                        .imageView(imageView)
                                        .build());

                        // The view is added after its load is queued, and the loader fills it in
                        // when the image arrives.
                        layout.addView(imageView);
                    }
                }

                break;
                default:
                    break;
        }


    }
}
