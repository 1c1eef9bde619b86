/*
 * Binds one recent-download row by writing the given string into the name text view. The icon view
 * is bound by Butter Knife, but setData leaves it as the layout defines it.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;

public class RecentDownloadHolder extends com.jess.arms.base.BaseHolder<String> {
    @BindView(R.id.rcv_game_icon)
    ImageView mRcvGameIcon;
    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;

    /**
     * 设置页面显示的数据
     */
    @Override
    public void setData(String data, int position) {
        mRcvGameName.setText(data);
    }

    public RecentDownloadHolder(View itemView) {
        super(itemView);
    }

}
