/*
 * Shows the same paged, pull-to-refresh order list as OrderFragment, fetched with readingType 1,
 * and sends row buttons to copying the order id, the comment screen or a customer service popup.
 * initData starts the first load through the injected OrderErrPresenter, which answers through
 * showOrders, showEmpty and onRefreshDone. The service data the popup needs is not requested in
 * initData; the first service tap asks for it, and it arrives through showUserService. orders
 * mirrors the adapter's rows and is read by position in the click handler. onRefresh sets page to
 * 1 and each load-more raises it by one.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.DaggerOrderingComponent;
import com.dalsalor.guardian.di.module.DbModule;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.OrderHistoryAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderingFragment extends com.jess.arms.base.BaseFragment<OrderErrPresenter> implements SwipeRefreshLayout.OnRefreshListener, OrderHistoryContract.View2 {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;
    OrderHistoryAdapter orderAdapter;
    /**
     * Mirrors the adapter's rows in order; the click handler reads it by position.
     */
    List<OrderHistoryResult.DataBeanX.DataBean> orders = new ArrayList<>();
    private String appUserId = "";
    PlatformManager platformManager = new PlatformManager();
    int page = 1;
    /**
     * Given to both the presenter and the adapter; OrderFragment uses 2.
     */
    private int readingType = 1;
    private String phone;
    /**
     * Null until showUserService runs; the service tap tests it to choose between opening the
     * popup and requesting the data.
     */
    private UserServiceResult.DataBean serviceData;

    private void loadOrders(boolean isToast) {
        mPresenter.getOrderHistory(appUserId, readingType, "" + page, isToast);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    /**
     * Returns early once the bindings are cleared. Otherwise, existing rows stay and only paging
     * ends, or, with no rows, the adapter gets the empty orders list.
     */
    @Override
    public void showEmpty() {
        if (mRefrshLayout == null) {
            return;
        }
        mRefrshLayout.setRefreshing(false);
        if (orders.size() > 0) {
            orderAdapter.loadMoreEnd();
            orderAdapter.notifyDataSetChanged();
        } else {
            orderAdapter.setNewData(orders);
            mRecyclerView.removeAllViews();
            orderAdapter.loadMoreEnd();
        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * The first order request leaves before orderAdapter exists, so its callbacks rely on arriving
     * after this method returns.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        appUserId = GuardianApplication.getUserData().getId();
        phone = GuardianApplication.getUserData().getPhone();
        loadOrders(true);
        mRefrshLayout.setOnRefreshListener(this);
        LogUtils.getInstance();
        LogUtils.debug("", "appUserId===" + appUserId + ",,,,getReadingType==" + readingType);
        orderAdapter = new OrderHistoryAdapter(getActivity(), R.layout.rcv_user_order_item, orders, readingType, phone);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(orderAdapter);

        // setEmptyView with a layout id inflates into the bound RecyclerView, so the binding comes
        // first.
        orderAdapter.bindToRecyclerView(mRecyclerView);

        orderAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request: after a refresh, the first load-more asks for page 2.
                page++;
                loadOrders(false);
                LogUtils.getInstance();
                LogUtils.info("", "page==" + page);
            }
        }, mRecyclerView);
        orderAdapter.setEmptyView(R.layout.rcv_empty_view);
        orderAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent toCommentActivity = null;
                switch (view.getId()) {
                    case R.id.recharge_order_tv://复制订单号
                        // Pre-Honeycomb devices get the text clipboard; later ones get a
                        // plain-text ClipData with no label holding the trimmed order id.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(orders.get(position).getOrderid().toString().trim());
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, orders.get(position).getOrderid().toString().trim()));
                        }
                        Toast.makeText(getActivity().getApplication(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.recharge_comment_tv://去评论
                        toCommentActivity = new Intent(getActivity(), CommentActivity.class);
                        toCommentActivity.putExtra("gameName", orders.get(position).getPfgamename());
                        toCommentActivity.putExtra("gameId", orders.get(position).getPfgameid());
                        toCommentActivity.putExtra("status", "2");
                        toCommentActivity.putExtra("platformId", orders.get(position).getPlatform());
                        launchActivity(toCommentActivity);
                        break;
                    case R.id.recharge_service_tv://看客服
                        // With no service data yet, the tap sends the request and shows a failure
                        // toast; once showUserService has stored the answer, a later tap opens the
                        // popup.
                        if (serviceData != null) {
                            ServicePopup.getInstance().showService(getActivity(), serviceData);
                        } else {
                            mPresenter.getUserService("" + AppUtils.getVersionCode());
                            Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }


            }
        });
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        serviceData = service;
    }

    /**
     * Injects this fragment through the Ordering component with a DbModule tied to it, which fills
     * mPresenter for loadOrders and the service tap.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerOrderingComponent.builder().appComponent(appComponent).dbModule(new DbModule(OrderingFragment.this)).build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getActivity(), message);
    }

    /**
     * When noRefrsh is true the rows replace the list and load-more is switched back on; otherwise
     * they are appended and the pending load-more completes. orders is cleared only when replacing
     * and gets the new rows in both cases, so page 1 with 10 rows plus page 2 with 8 rows leaves
     * 18. Null or empty input, or cleared bindings, change nothing.
     */
    @Override
    public void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> orderHistoryResult, boolean noRefrsh) {
        if (mRefrshLayout == null) {
            return;
        }
        if (orderHistoryResult == null) {
            return;
        }
        if (orderHistoryResult.size() > 0 && orderHistoryResult != null) {
            mRefrshLayout.setRefreshing(false);
            if (noRefrsh) {
                orders.clear();
                orderAdapter.setNewData(orderHistoryResult);
                orderAdapter.setEnableLoadMore(true);

            } else {
                orderAdapter.addData((Collection<OrderHistoryResult.DataBeanX.DataBean>) orderHistoryResult);
                orderAdapter.loadMoreComplete();
            }
            orders.addAll(orderHistoryResult);
        }

    }

    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    /**
     * Drops the call once the bindings are cleared; otherwise stops the spinner and ends paging
     * until showOrders switches it back on.
     */
    @Override
    public void onRefreshDone() {
        if (mRefrshLayout == null) {
            return;
        }
        if (mRefrshLayout.isRefreshing()) {
            mRefrshLayout.setRefreshing(false);
        }
        orderAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the list emptied before the request, so the first page replaces the
        // old rows instead of following them.
        page = 1;
        orders.clear();
        orderAdapter.setNewData(orders);
        loadOrders(true);

    }


}
