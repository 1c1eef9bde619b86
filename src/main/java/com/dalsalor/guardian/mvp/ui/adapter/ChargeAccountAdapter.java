/*
 * Shows each charge account as one list row by writing its account string into the row's
 * tv_account text view. The constructor keeps the context and takes the image loader from the
 * app-wide component, but binding a row sets only that text.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ChargeAccountAdapter extends BaseQuickAdapter<ChargeAccountResult.Account, BaseViewHolder> {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;


    /**
     * BaseQuickAdapter inflates layoutResId for each row and calls convert with the matching list
     * item.
     */
    public ChargeAccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChargeAccountResult.Account> data) {
        super(layoutResId, data);
        this.context = context;

        // The application context must be a BaseApplication, otherwise this cast throws ClassCastException.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        // The image loader is obtained here so the adapter holds it from construction on.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAccountResult.Account item) {
        // The layout passed to the constructor must contain tv_account for this text to be shown.
        helper.setText(R.id.tv_account,item.getAccount());
    }
}
