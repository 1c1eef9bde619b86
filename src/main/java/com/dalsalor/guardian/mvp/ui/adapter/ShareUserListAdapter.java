/*
 * Binds each shared-user record to a row showing only its creation time and phone number. The
 * values come straight from the record's getters, with no formatting or fallback text.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ShareUserListAdapter extends BaseQuickAdapter<ShareUserListResult.DataBeanX.DataBean, BaseViewHolder> {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
      private Context context;

    /**
     * Resolves the app component and image loader once per adapter, as the other list adapters do.
     */
    public ShareUserListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<ShareUserListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context =mContext;
        // The application context must be a com.jess.arms.base.BaseApplication, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUserListResult.DataBeanX.DataBean item) {
        // The getter values are handed straight to setText. No placeholder is substituted for
        // empty values, so an empty field leaves that TextView blank.
        helper.setText(R.id.tv_my_user_time,item.getCreate_time())
        .setText(R.id.tv_my_user_phone,item.getPhone());
    }
}
