/*
 * Shows a paged, pull-to-refresh list of the user's orders fetched with readingType 2, and sends
 * taps on a row's buttons to copying the order id, the recharge screen, the comment screen or
 * order help. initData sends the first request through the injected OrderErrPresenter and sets up
 * the adapter. The presenter answers through showOrders, showEmpty, onRefreshDone and
 * showUserService. The orders list mirrors the rows the adapter shows, and the click handler reads
 * it by adapter position, so every path that changes the adapter's data also changes orders. page
 * is the only paging state: onRefresh sets it to 1 and each load-more raises it by one before the
 * request.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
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
import com.dalsalor.guardian.di.component.DaggerOrderComponent;
import com.dalsalor.guardian.di.module.DbModule;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHelpActivity;
import com.dalsalor.guardian.mvp.ui.adapter.OrderHistoryAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class OrderFragment extends com.jess.arms.base.BaseFragment<OrderErrPresenter> implements SwipeRefreshLayout.OnRefreshListener, OrderHistoryContract.View2 {
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;
    /**
     * Built in initData rather than at construction, so it is null until initData has run.
     */
    OrderHistoryAdapter orderAdapter;


    /**
     * Holds every row on screen in display order; the click handler reads it by position, so it
     * must stay in step with the adapter's data.
     */
    List<OrderHistoryResult.DataBeanX.DataBean> orders = new ArrayList<>();
    private String appUserId = "";
    PlatformManager platformManager = new PlatformManager();
    /**
     * Sent as a string with each request: 1 after a refresh, then 2, 3 and so on as the user
     * scrolls to the end.
     */
    int page = 1;
    /**
     * Passed unchanged to both the presenter and the adapter; OrderingFragment uses 1 for the same
     * calls.
     */
    private int readingType = 2;
    private String phone;
    private UserServiceResult.DataBean serviceData;

    /**
     * isToast is true for the first load and for refreshes and false for load-more requests; the
     * presenter gets it together with the current page.
     */
    private void loadOrders(boolean isToast) {
        mPresenter.getOrderHistory(appUserId, readingType, "" + page, isToast);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    /**
     * Stops the spinner. With rows already on screen it only ends paging, so the list stays. With
     * none, it hands the adapter the empty orders list and removes the RecyclerView's child views
     * before ending paging.
     */
    @Override
    public void showEmpty() {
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
     * Reads the current user's id and phone first, because loadOrders sends appUserId. The first
     * request leaves before orderAdapter is built, so the callbacks that use the adapter rely on
     * the answer arriving after this method returns. The user service request is separate, and its
     * answer comes back through showUserService.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getUserService("" + AppUtils.getVersionCode());
        appUserId = GuardianApplication.getUserData().getId();
        phone = GuardianApplication.getUserData().getPhone();
        loadOrders(true);
        mRefrshLayout.setOnRefreshListener(this);
        LogUtils.getInstance();
        LogUtils.debug("", "appUserId===" + appUserId + ",,,,getReadingType==" + readingType);
        orderAdapter = new OrderHistoryAdapter(getActivity(), R.layout.rcv_user_order_item, orders,readingType,phone);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(orderAdapter);

        // setEmptyView with a layout id inflates into the bound RecyclerView, so the binding has
        // to come before it.
        orderAdapter.bindToRecyclerView(mRecyclerView);
        orderAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page rises before the request, so the first load-more after a refresh asks for
                // page 2.
                page++;
                loadOrders(false);
                LogUtils.getInstance();
                LogUtils.info("","page=="+page);
            }
        },mRecyclerView);
        orderAdapter.setEmptyView(R.layout.rcv_empty_view);
        orderAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent toCchargeDetail = null;
                Intent toCommentActivity = null;
                Intent toOrderHelpActivity = null;
                Platform modelBean = null;
                // Every branch reads orders.get(position), so position must be a valid index into
                // orders.
                switch (view.getId()) {
                    case R.id.recharge_order_tv://复制订单号
                        // Below Honeycomb only the older text clipboard exists; from Honeycomb on,
                        // the trimmed order id goes in as plain-text ClipData with no label.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(orders.get(position).getOrderid().toString().trim());
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, orders.get(position).getOrderid().toString().trim()));
                        }
                        Toast.makeText(getActivity().getApplication(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.recharge_continue_tv://去客户端充值
                        // Looks up the local Platform record whose id equals the order's platform;
                        // unique() gives null when there is none, and then the tap does nothing.
                        modelBean = platformManager.getQueryBuilder().where(PlatformDao.Properties.Id.eq(orders.get(position).getPlatform())).build().unique();
                        if (modelBean != null) {
                            toCchargeDetail = new Intent(getActivity(), ChargeDetailActivity.class);
                            toCchargeDetail.putExtra("gameId", orders.get(position).getPfgameid());
                            toCchargeDetail.putExtra("pid", orders.get(position).getPlatform());
                            // The platform name comes from the local record, not from the order
                            // row.
                            toCchargeDetail.putExtra("platformName", modelBean.getName());
                            toCchargeDetail.putExtra("gameName", orders.get(position).getPfgamename());
                            toCchargeDetail.putExtra("account", orders.get(position).getInput_account());
                            toCchargeDetail.putExtra("channel", orders.get(position).getChannel());
                            toCchargeDetail.putExtra("type", "order_type");
                            com.jess.arms.utils.UiUtils.startActivity(toCchargeDetail);
                        }
                        break;
                    case R.id.recharge_comment_tv://去评论
                        toCommentActivity = new Intent(getActivity(), CommentActivity.class);
                        toCommentActivity.putExtra("gameName", orders.get(position).getPfgamename());
                        toCommentActivity.putExtra("gameId", orders.get(position).getPfgameid());
                        toCommentActivity.putExtra("status", "2");
                        toCommentActivity.putExtra("platformId", orders.get(position).getPlatform());
                        // Goes through launchActivity, which rejects a null intent, while the
                        // other branches call UiUtils.startActivity directly.
                        launchActivity(toCommentActivity);
                        break;
                    case R.id.recharge_help_layout://订单帮助
                        toOrderHelpActivity = new Intent(getActivity(), OrderHelpActivity.class);
                        toOrderHelpActivity.putExtra("platformId", orders.get(position).getPlatform());
                        com.jess.arms.utils.UiUtils.startActivity(toOrderHelpActivity);
                        break;
                }


            }
        });
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        serviceData = dataBean;
    }

    /**
     * Builds the Dagger component from the app component and a DbModule tied to this fragment,
     * then injects it; this fills mPresenter, which loadOrders and initData use.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerOrderComponent.builder().appComponent(appComponent).dbModule(new DbModule(OrderFragment.this)).build().inject(this);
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
     * When noRefrsh is true the rows replace the list and load-more is switched back on after any
     * earlier loadMoreEnd. When it is false they are appended and the pending load-more is marked
     * complete. In both cases orders receives the same rows, so its indices match the adapter's.
     * Null or empty input leaves everything unchanged, spinner included.
     */
    @Override
    public void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> orderHistoryResult, boolean noRefrsh) {
        // mRefrshLayout is null once the bindings are cleared, so an answer that arrives after the
        // view is gone is dropped here.
        if (mRefrshLayout==null){
            return;
        }
        if (orderHistoryResult == null) {
            return;
        }
        if (orderHistoryResult.size() > 0 && orderHistoryResult != null) {
            mRefrshLayout.setRefreshing(false);
            if (noRefrsh) {
                // Cleared only when replacing, so after a replace orders holds just this page.
                orders.clear();
                orderAdapter.setNewData(orderHistoryResult);
                orderAdapter.setEnableLoadMore(true);
            } else {
                orderAdapter.addData((Collection<OrderHistoryResult.DataBeanX.DataBean>) orderHistoryResult);
                orderAdapter.loadMoreComplete();
            }
            // Runs in both branches: page 1 with 10 rows, then page 2 with 10 rows, leaves 20
            // entries.
            orders.addAll(orderHistoryResult);
        }

    }

    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity(),message).show();
    }

    /**
     * Stops the spinner if it is showing and ends paging, so reaching the end no longer triggers
     * load-more until showOrders switches it back on.
     */
    @Override
    public void onRefreshDone() {
        if (mRefrshLayout.isRefreshing()) {
            mRefrshLayout.setRefreshing(false);
        }
        orderAdapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The page is reset and orders and the shown rows cleared before the request, so the
        // fresh first page is not appended to the old rows.
        page = 1;
        orders.clear();
        orderAdapter.setNewData(new ArrayList<OrderHistoryResult.DataBeanX.DataBean>());
        loadOrders(true);

    }
    /**
     * Built with the looper of the thread that creates the fragment. msg.obj must be a Map of
     * strings for PayResult to parse. On the success status the list is reloaded from page 1
     * through onRefresh before the toast; any other status, null included, shows the failure
     * toast.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String,String>)msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                onRefresh();
                Toast.makeText(getActivity().getApplicationContext(),
                        "支付成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity().getApplicationContext(),
                        "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
