/*
 * Shows the open-server schedule for one game inside the game detail screen, with a toggle that
 * shows all rows or only the first five. newInstance stores the game id in the arguments, and
 * initData reads it back, sets up the list and asks the presenter for the servers. showOpenServers
 * gives each type-1 entry a line type based on its neighbours and sizes the list to 48dp rows. If
 * no data comes back it hides the whole section through the host activity, so the fragment must be
 * hosted by GameInfoActivity. The view is bound in onCreateView and unbound in onDestroyView.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.di.component.KaiFuComponent;
import com.dalsalor.guardian.di.module.ReaderModule;
import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.presenter.OpenServerPresenter;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.adapter.KaifuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服信息（游戏详情页面中显示）
 */
public class KaiFuFragment extends com.jess.arms.base.BaseFragment<OpenServerPresenter> implements OpenServerContract.View2 {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_more_tips)
    TextView mTvMoreTips;
    @BindView(R.id.collapsible_btn_icon)
    ImageView mImageView;

    /**
     * The id of the game whose servers this instance loads, read from its arguments.
     */
    private String gameId;
    /**
     * Built in initData; the toggle reads its item count to size the list.
     */
    private KaifuAdapter adapter;
    /**
     * True while the list is capped at five rows; a click in that state grows the list to every
     * row and sets it false, and the next click caps it again.
     */
    private boolean expanded = true;
    /**
     * Set by the ButterKnife binding in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rcv_kaifu)
    RecyclerView mRcvKaifu;
    @BindView(R.id.collapsible_btn)
    LinearLayout mCollapsibleBtn;

    public static KaiFuFragment newInstance(String id) {
        KaiFuFragment fragment = new KaiFuFragment();
        Bundle args = new Bundle();
        // The key must match the one read in initData.
        args.putString("gameId", id);
        fragment.setArguments(args);
        return fragment;
    }

    View rootView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kaifu, container, false);
        return rootView;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.string_gameinfo_kaifu_title);
        mTvMoreTips.setText("点击查看更多开服信息");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcvKaifu.setLayoutManager(manager);
        adapter = new KaifuAdapter(getActivity());
        // Binding comes before setEmptyView so the empty-view layout can be inflated against this
        // RecyclerView.
        adapter.bindToRecyclerView(mRcvKaifu);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        mRcvKaifu.setAdapter(adapter);
        // Nested scrolling is off because the list height is set explicitly and the rows are meant
        // to move with the enclosing page.
        mRcvKaifu.setNestedScrollingEnabled(false);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
        // With no id, no request is made and the adapter gets an empty list, so the empty view
        // appears.
        if (!TextUtils.isEmpty(gameId)) {
            mPresenter.loadOpenServers(gameId);
        } else {
            adapter.setNewData(new ArrayList());
        }
        mCollapsibleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    mTvMoreTips.setText("点击隐藏部分开服信息");
                    expanded = false;
                    mImageView.setImageResource(R.drawable.ic_collapsible_close);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                    // Full height is one 48dp row per item plus 20 pixels; if dip2px(48) returns
                    // 96, eight items give 96 × 8 + 20 = 788.
                    params.height = ScreenUtils2.dip2px(getActivity(), 48) * adapter.getData().size() + 20;
                    mRcvKaifu.setLayoutParams(params);
                    adapter.notifyDataSetChanged();
                } else {
                    mTvMoreTips.setText("点击查看更多开服信息");
                    expanded = true;
                    mImageView.setImageResource(R.drawable.ic_collapsible_open);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                    // Collapsing returns to at most five rows, matching the initial sizing in
                    // showOpenServers.
                    if (adapter.getData().size() > 5) {
                        params.height = ScreenUtils2.dip2px(getActivity(), 48) * 5;
                    } else {
                        params.height = ScreenUtils2.dip2px(getActivity(), 48) * adapter.getData().size();
                    }
                    mRcvKaifu.setLayoutParams(params);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        KaiFuComponent.builder()
                .appComponent(appComponent)
                .readerModule(new ReaderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void showOpenServers(List<KaifuEntity> data) {
        // Only type-1 entries get a line type, chosen from their neighbours: last item 3 after a
        // type 0, otherwise 2; between two type 0 items 3; after a type 0 item 0; before a type 0
        // item 2; between two type 1 items 1. For example, types [0,1,1,1,0] give the middle three
        // items 0, 1 and 2.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                Log.e("index", "" + i);
                if (data.get(i).getType() == 1) {
                    if (i == data.size() - 1) {
                        if (data.get(i - 1).getType() == 0) {
                            data.get(i).setLine_type(3);
                        }else{
                            data.get(i).setLine_type(2);
                        }
                    } else if (data.get(i - 1).getType() == 0 &&
                            data.get(i + 1).getType() == 0) {
                        data.get(i).setLine_type(3);
                    } else if (data.get(i - 1).getType() == 0 &&
                            i != data.size() - 1) {
                        data.get(i).setLine_type(0);
                        Log.e("index", "set 0");
                    } else if (data.get(i + 1).getType() == 0) {
                        data.get(i).setLine_type(2);
                        Log.e("index", "set 2");
                    } else if (data.get(i - 1).getType() == 1 && data.get(i + 1).getType() == 1) {
                        data.get(i).setLine_type(1);
                        Log.e("index", "set 1");
                    }
                }
            }
            // Over five items the list shows five rows and keeps the toggle; with fewer, the
            // height covers size + 0.5 rows (three items at 96 give 336) and the toggle is hidden
            // but still takes its space.
            if (data.size() > 5) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                params.height = ScreenUtils2.dip2px(getActivity(), 48) * 5;
                mRcvKaifu.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRcvKaifu.getLayoutParams();
                params.height = (int) (ScreenUtils2.dip2px(getActivity(), 48) * (data.size() + 0.5f));
                mRcvKaifu.setLayoutParams(params);
                mCollapsibleBtn.setVisibility(View.INVISIBLE);
            }
            adapter.setNewData(data);
        } else{
            ((GameInfoActivity) getActivity()).hideKaifuLayout();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getActivity(), message).show();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the fields onto the view built by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
