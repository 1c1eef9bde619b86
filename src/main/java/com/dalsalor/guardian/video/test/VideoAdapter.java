/*
 * List adapter that shows video-ad rows from a list of entries. For a row of type 1, getView first
 * inflates the layout, caches its child views in a holder stored as the view tag, and builds an ad
 * context from the entry's JSON. Then, on every call, it fills in the logo, title and text. The
 * most recently built ad context is kept so the host can ask it to refresh on scroll through
 * updateAdInScrollView.
 */
package com.dalsalor.guardian.video.test;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.CircleImageView;
import com.dalsalor.guardian.video.AdContextInterface;
import com.dalsalor.guardian.video.VideoAdContext;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
    /**
     * Caches looked-up child views per row so recycled rows skip findViewById; only the content
     * layout, logo, title, footer and share views get assigned.
     */
    private static class ViewHolder {
        private RelativeLayout mVieoContentLayout;
        private TextView mTitleView;
        private TextView mFooterView;
        private TextView mPriceView;
        private TextView mZanView;
        private TextView mFromView;
        private ImageView mShareView;
        private CircleImageView mLogoView;
        private TextView mInfoView;
        private ImageView mProductView;
        private ViewPager mViewPager;
        private LinearLayout mProductLayout;
    }
    /**
     * Shared scratch field, reassigned on each getView call to the holder of the row being bound,
     * so it is only meaningful during that call.
     */
    private ViewHolder mViewHolder;
    private LayoutInflater mInflate;
    private ArrayList<Entity> mData;
    private Context mContext;
    /**
     * Overwritten each time a new row is inflated, so it holds only the ad context of the most
     * recently created row.
     */
    private VideoAdContext mAdsdkContext;

    public VideoAdapter(Context context, ArrayList<Entity> data) {
        mContext = context;
        mData = data;
        mInflate = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Entity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type; // 获得每个adapterItem的type
    }

    @Override
    public int getViewTypeCount() {
        return 1; // 有多少种类型的ItemView
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        final Entity item = getItem(position);

        if (convertView == null) {
            switch (type) {
                case 1:
                    mViewHolder = new ViewHolder();
                    convertView = mInflate.inflate(R.layout.item_video_layout,
                            parent, false);
                    mViewHolder.mVieoContentLayout =
                            (RelativeLayout) convertView.findViewById(
                                    R.id.video_ad_layout);
                    mViewHolder.mLogoView = (CircleImageView) convertView.findViewById(R.id.iv_logo);
                    mViewHolder.mTitleView = (TextView) convertView.findViewById(R.id.tv_game_name);
                    mViewHolder.mFooterView = (TextView) convertView.findViewById(R.id.tv_admin_desc);
                    mViewHolder.mShareView = (ImageView) convertView.findViewById(R.id.iv_share);
                    // The full entry, including fields not shown in the row, goes to the ad
                    // context as a JSON string; this happens only on inflation, so a recycled row
                    // keeps the ad context built for its first entry.
                    Gson gjson = new Gson();
                    String str = gjson.toJson(item);
                    // 开始调用广告
                    mAdsdkContext = new VideoAdContext(
                            mViewHolder.mVieoContentLayout, str, null
                    );
                    mAdsdkContext.setAdResultListener(new AdContextInterface() {
                        @Override
                        public void onAdSuccess() {
                            Log.e("xxx", "onAdSuccess");
                        }

                        @Override
                        public void onAdFailed() {
                            Log.e("xxx", "onAdFailed");
                        }

                        @Override
                        public void onClickVideo() {
                            Log.e("xxx", "click");
                        }
                    });
                    break;
                default:
                    break;
            }
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so each bind overwrites whatever a previous entry
        // left in the views.
        switch (type) {
            case 1:
                // Glide loads the logo asynchronously from the entry's address into the circular
                // view.
                Glide.with(mContext).load(item.logo).into(mViewHolder
                        .mLogoView);
                mViewHolder.mTitleView.setText(item.title);
                mViewHolder.mFooterView.setText(item.text);
                // A fresh listener with an empty body replaces the old one on each bind.
                mViewHolder.mShareView.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }

    public void updateAdInScrollView() {
        // Does nothing until at least one row has been inflated; after that, only the newest row's
        // ad context is told to update.
        if (mAdsdkContext != null) {
            mAdsdkContext.updateAdInScrollView();
        }
    }
}
