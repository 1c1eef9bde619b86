/*
 * Binds one downloaded-package row. setData writes the game name, the platform name and the
 * download time, formatting the time with a pattern fixed at construction. When an icon URL is
 * given, it loads that URL through the app component's image loader. The component and loader are
 * looked up lazily on the first row that has an icon and kept on the holder for later rows.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.jess.arms.base.App;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MySubPackageHolder extends com.jess.arms.base.BaseHolder<SubPackage> {
    /**
     * Filled together with appComponent on first use, so both are null until a row with an icon is
     * bound.
     */
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Built once per holder in the constructor and reused by every setData call through
     * DateUtils.format.
     */
    private DateFormat dateFormat;

    @BindView(R.id.download_game_icon_img)
    ImageView mDownloadGameIconImg;
    @BindView(R.id.tv_download_game_name)
    TextView mTvDownloadGameName;
    @BindView(R.id.tv_download_time)
    TextView mTvDownloadTime;
    @BindView(R.id.tv_download_channel)
    TextView mTvDownloadChannel;
    @BindView(R.id.tv_download_tips)
    TextView mTvDownloadTips;

    @Override
    public void setData(SubPackage subPackage, int position) {
        mTvDownloadGameName.setText(subPackage.getPfgamename());
        mTvDownloadTime.setText(DateUtils.format(subPackage.getDownload_time(),dateFormat));
        mTvDownloadChannel.setText(subPackage.getPlatformname());
        // Only a non-empty icon URL triggers a load; the component lookup sits inside this branch,
        // so rows without icons never touch it.
        if (!TextUtils.isEmpty(subPackage.getIcon())){
            // The null check makes the application lookup run once per holder rather than once per
            // bind.
            if (appComponent == null) {
                appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
                imageLoader = appComponent.imageLoader();
            }
            /**
             * 使用Glide加载游戏图标
             */
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                    .url(subPackage.getIcon())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .errorPic(R.mipmap.ic_launcher_round)
                    .cacheStrategy(3)
                    .imageView(mDownloadGameIconImg)
                    .build());
        }
    }

    public MySubPackageHolder(View itemView) {
        super(itemView);
        // Renders to minute resolution with a 24-hour hour field.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

}
