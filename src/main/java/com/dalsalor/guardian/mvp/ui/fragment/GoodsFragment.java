/*
 * Shows a paged, server-filtered list of goods for one game. initData reads the game from the
 * arguments, asks the presenter for server data and the first page, and wires the adapter. The
 * presenter's results come back through showGoodsServers, showGoodsDetails and showEmpty. pageNo,
 * selectedServerName, selectedServerId and goodsList are shared state: loadGoods reads them, and
 * each filter change (tab button, popup confirm, pull-to-refresh) resets the page to 1 before a
 * refresh load. Tapping an item opens the charge detail screen with that item's fields, looked up
 * in goodsList by position.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.GoodsComponent;
import com.dalsalor.guardian.di.module.GoodsModule;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsDetailAdapter;
import com.dalsalor.guardian.mvp.ui.widget.GridRadioGroup;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoodsFragment extends com.jess.arms.base.BaseFragment<GoodsPresenter> implements SwipeRefreshLayout.OnRefreshListener, GoodsContract.View2 {

    @BindView(R.id.game_tab_btn1)
    RadioButton mRadioBtn1;
    @BindView(R.id.game_tab_btn2)
    RadioButton mRadioBtn2;
    @BindView(R.id.game_tab_btn3)
    RadioButton mRadioBtn3;
    @BindView(R.id.goods_more_tv)
    TextView mMoreTv;
    @BindView(R.id.goods_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.goods_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.goods_server_layout)
    AutoRelativeLayout mServerLayout;
    /**
     * Column count of the server popup grid, also used to split the screen width per button; for
     * example, a 1080-pixel-wide screen gives (1080 - 240) / 3 = 280 pixels per button.
     */
    private int serverColumnCount = 3;
    private int initialOffset = 0;
    GoodsDetailAdapter goodsAdapter;
    /**
     * 0 means no server filter; otherwise 1-based, so popup id i + 1 maps to serverList index i,
     * and tab buttons 1 to 3 match the first three servers.
     */
    int selectedServerId = 0;
    /**
     * Backs the click handler's position lookup; cleared on each filter change and refilled in
     * showGoodsDetails.
     */
    List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();
    /**
     * Filled only by showGoodsServers when more than three servers arrive; the popup builds its
     * buttons from it.
     */
    List<GoodsServerResult.DataBean> serverList = new ArrayList<>();
    /**
     * Read from the arguments in initData, like gameId, so each instance keeps its own game.
     */
    private String gameName;
    /**
     * 1-based page sent to the presenter as a string; reset to 1 on every refresh and incremented
     * only by load-more.
     */
    private int pageNo = 1;
    /**
     * Empty while no server is selected (id 0); otherwise the text of the chosen server.
     */
    private String selectedServerName = "";
    private String gameId;
    private PopupWindow popupWindow;
    GridRadioGroup serverRadioGroup;
    TextView popupConfirmTv;
    ImageView popupCloseImage;

    public GoodsFragment() {
        // Required empty public constructor
    }

    /**
     * Sends the current game, server filter and page; the flag names the same choice
     * showGoodsDetails makes between replacing and appending.
     */
    private void loadGoods(boolean isRefresh) {
        mPresenter.getGoodsList(gameId, selectedServerName, pageNo + "", isRefresh);
    }

    /**
     * Creates the popup once and reuses it, but rebuilds every radio button from serverList on
     * each call, so the checked button reflects selectedServerId.
     */
    private void showServerPopup() {
        if (popupWindow == null) {
            View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.popup_goods_list, null);
            serverRadioGroup = (GridRadioGroup) popupWindowView.findViewById(R.id.pop_goods_server_rd);
            popupConfirmTv = (TextView) popupWindowView.findViewById(R.id.pop_goods_sure_tv);
            popupCloseImage = (ImageView) popupWindowView.findViewById(R.id.pop_goods_close_tv);
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half alpha; the dismiss listener restores full alpha, so confirm,
        // close and outside-touch dismissals all undo the dim.
        WindowUtils.setBackgroundAlpha(getActivity(), 0.5f);
        popupWindow.showAtLocation(mServerLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
        // The group is reused across calls, so old buttons must be removed or each opening would
        // add duplicates with clashing ids.
        serverRadioGroup.removeAllViews();
        serverRadioGroup.setColumnCount(serverColumnCount);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ScreenUtils.getScreenWidth(getActivity()) / serverColumnCount, ViewGroup.LayoutParams.WRAP_CONTENT);
        int size = serverList.size();
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_goods_server_item, null);
        // Id 0 is the no-filter entry, matching selectedServerId 0 and the listener's checkedId ==
        // 0 branch.
        radioButton.setId(0);
        radioButton.setText("全部");
        if (selectedServerId == 0) radioButton.setChecked(true);
        serverRadioGroup.addView(radioButton);

        for (int i = 0; i < size; i++) {
            RadioButton radioButton1 = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.view_goods_server_item, null);
            // For example, the third server (i = 2) gets id 3, and the listener reads it back with
            // serverList.get(3 - 1).
            radioButton1.setId(i + 1);
            radioButton1.setText(serverList.get(i).getServer());
            if ((i + 1) == selectedServerId) radioButton1.setChecked(true);
            serverRadioGroup.addView(radioButton1);
        }
        // Sizes every child, including the no-filter button: 20-pixel margins, 110 pixels high,
        // and the width worked out as shown at serverColumnCount.
        for (int i = 0; i < serverRadioGroup.getChildCount(); i++) {
            View view = serverRadioGroup.getChildAt(i);
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;
            layoutParams.topMargin = 20;
            layoutParams.width = (ScreenUtils.getScreenWidth(getActivity()) - 240) / serverColumnCount;
            layoutParams.height = 110;
            view.setLayoutParams(layoutParams);
        }
        serverRadioGroup.setOnCheckedChangeListener(new GridRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(GridRadioGroup group, @IdRes int checkedId) {
                // Checking a button only records the choice; nothing loads until confirm, and
                // closing the popup keeps the recorded choice.
                selectedServerId = checkedId;
                if (checkedId == 0) {
                    selectedServerName = "";
                } else {
                    selectedServerName = serverList.get(checkedId - 1).getServer();
                }
            }
        });
        popupConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page and list are reset before the reload so the refresh path in
                // showGoodsDetails starts from an empty list.
                pageNo = 1;
                goodsList.clear();
                loadGoods(true);
                popupWindow.dismiss();
            }
        });
        popupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void showEmpty() {
        // Always stops the spinner; a first page with no data clears the list, while a later empty
        // page keeps the items already loaded.
        refreshLayout.setRefreshing(false);
        if (pageNo == 1) goodsList.clear();
        // For example, a filter change with no goods has pageNo 1, so the list is cleared and the
        // else branch shows the empty view; page 3 with nothing left keeps the items and only ends
        // load-more.
        if (goodsList.size() > 0) {
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        } else {
            LogUtils.init();
            LogUtils.info("","showNoMore======mGameAdapter");
            goodsAdapter.setNewData(goodsList);
            //游戏列表数据为空时，只显示空白页面
            recyclerView.removeAllViews();
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, gameId and gameName stay null and are still passed on.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            gameName = getArguments().getString("gameName");
        }
        // The requests go out before the adapter below exists; showGoodsDetails and showEmpty use
        // goodsAdapter, so their results must arrive after initData has finished.
        mPresenter.getGoodsDetail(gameId);
        loadGoods(true);
        refreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load; showGoodsDetails or showEmpty clears it.
        refreshLayout.setRefreshing(true);
        goodsAdapter = new GoodsDetailAdapter(getActivity(), R.layout.rcv_goods_item, goodsList);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);
        // Any exception while reading the tapped item, such as a position outside goodsList, shows
        // an error toast instead of opening the detail screen.
        goodsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(getActivity(), ChargeDetailReWriteActivity.class);
                    intent.putExtra("goodstype", "1");
                    intent.putExtra("goodsId", goodsList.get(position).getId());
                    intent.putExtra("pid", "100");
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("platformName", goodsList.get(position).getGoodsname());
                    intent.putExtra("stock", goodsList.get(position).getStock());
                    intent.putExtra("goodsmoney", goodsList.get(position).getMoney());
                    intent.putExtra("server", goodsList.get(position).getServer());
                    intent.putExtra("exchange_money", goodsList.get(position).getExchange_money());
                    intent.putExtra("exchange_unit", goodsList.get(position).getExchange_unit());
                    intent.putExtra("exchange_ratio", goodsList.get(position).getExchange_ratio());
                    startActivity(intent);
                }catch (Exception e){
                    showMessage("该商品异常，请联系客服！");
                }

            }
        });
        // Binding the adapter to the RecyclerView is needed before setEmptyView with a layout id,
        // which inflates into the bound view.
        goodsAdapter.bindToRecyclerView(recyclerView);
        //加载更多
        goodsAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loading, and the false flag makes showGoodsDetails
                // append rather than replace.
                pageNo++;
                loadGoods(false);
                LogUtils.init();
                LogUtils.info("", "page==" + pageNo);
            }
        }, recyclerView);
        goodsAdapter.setEmptyView(R.layout.rcv_empty_view);

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component and injects this fragment, passing itself through
        // GoodsModule as the contract's view.
        GoodsComponent.builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // Shows the text as an error toast, using the application context.
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showGoodsServers(List<GoodsServerResult.DataBean> dataBeanList) {
        // A null list is ignored and zero servers hide the bar; one to three servers fill that
        // many tabs and hide the rest and the more button. More than three are copied into
        // serverList, the first three fill the tabs, and the more button appears; for example,
        // five servers show three tabs, and the popup lists all five plus the no-filter entry.
        if (dataBeanList != null) {
            switch (dataBeanList.size()) {
                case 0:
                    mServerLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    mRadioBtn1.setText(dataBeanList.get(0).getServer());
                    mRadioBtn2.setVisibility(View.INVISIBLE);
                    mRadioBtn3.setVisibility(View.INVISIBLE);
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRadioBtn1.setText(dataBeanList.get(0).getServer());
                    mRadioBtn2.setText(dataBeanList.get(1).getServer());
                    mRadioBtn3.setVisibility(View.INVISIBLE);
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRadioBtn1.setText(dataBeanList.get(0).getServer());
                    mRadioBtn2.setText(dataBeanList.get(1).getServer());
                    mRadioBtn3.setText(dataBeanList.get(2).getServer());
                    mMoreTv.setVisibility(View.INVISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    serverList.clear();
                    serverList.addAll(dataBeanList);
                    mRadioBtn1.setText(dataBeanList.get(0).getServer());
                    mRadioBtn2.setText(dataBeanList.get(1).getServer());
                    mRadioBtn3.setText(dataBeanList.get(2).getServer());
                    mMoreTv.setVisibility(View.VISIBLE);
                    mServerLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public void showGoodsDetails(List<GoodsDetailResult.DataBeanX.DataBean> dataList, boolean isRefresh) {
        LogUtils.init();
        LogUtils.debug("", "isRefresh=====" + isRefresh);
        if (refreshLayout != null) {
            // A null or empty result changes neither the list nor the spinner.
            if (dataList!=null&&dataList.size()>0) {
                refreshLayout.setRefreshing(false);
                // The adapter takes the received list, and goodsList is cleared here and refilled
                // below so click positions keep matching; load-more is re-enabled because
                // showEmpty may have ended it.
                if (isRefresh) {
                    goodsList.clear();
                    goodsAdapter.setNewData(dataList);
                    goodsAdapter.setEnableLoadMore(true);
                } else {
                    // Appends the page through a raw Collection cast; loadMoreComplete lets the
                    // next page be requested.
                    goodsAdapter.addData((Collection) dataList);
                    goodsAdapter.loadMoreComplete();
                }
                goodsList.addAll(dataList);
            }
        }
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh() {
        // Keeps the current server filter; goodsList is not cleared here, but the refresh path in
        // showGoodsDetails clears it.
        pageNo = 1;
        loadGoods(true);

    }

    @OnClick({R.id.game_tab_btn1, R.id.game_tab_btn2, R.id.game_tab_btn3, R.id.goods_more_tv})
    public void onViewClicked(View view) {
        // Each tab button uses its displayed text as the filter name and a fixed id of 1 to 3, in
        // line with the popup ids; each then resets the page, clears the list and reloads.
        switch (view.getId()) {
            case R.id.game_tab_btn1:
                selectedServerName = mRadioBtn1.getText().toString();
                selectedServerId = 1;
                pageNo = 1;
                goodsList.clear();
                loadGoods(true);
                break;
            case R.id.game_tab_btn2:
                selectedServerName = mRadioBtn2.getText().toString();
                selectedServerId = 2;
                pageNo = 1;
                goodsList.clear();
                loadGoods(true);
                break;
            case R.id.game_tab_btn3:
                selectedServerName = mRadioBtn3.getText().toString();
                selectedServerId = 3;
                pageNo = 1;
                goodsList.clear();
                loadGoods(true);
                break;
            case R.id.goods_more_tv:
                showServerPopup();
                break;
            default:
                break;
        }
    }
}
