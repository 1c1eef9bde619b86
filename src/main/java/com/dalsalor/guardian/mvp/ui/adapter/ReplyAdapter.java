/*
 * Fills each reply row with the replier's name followed by a colon, and the reply text beside it,
 * using one layout for every row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ReplyArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<ReplyArray,BaseViewHolder> {
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;

    /**
     * The application behind the context must be a com.jess.arms.base.App, or the cast throws. The
     * data list may be null.
     */
    public ReplyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ReplyArray> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent =((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader= appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyArray item) {
        TextView textView = (TextView) helper.getView(R.id.tv_text);
        TextView textView1 = (TextView) helper.getView(R.id.tv_content);
        textView.setText(item.getUsername()+":");
        // A reply whose text is null or empty shows the placeholder "[图片]" instead, since
        // TextUtils.isEmpty treats both cases as empty.
        if(TextUtils.isEmpty(item.getReply_con())){
            textView1.setText("[图片]");
        }else{
            textView1.setText(item.getReply_con());
        }
    }
}
