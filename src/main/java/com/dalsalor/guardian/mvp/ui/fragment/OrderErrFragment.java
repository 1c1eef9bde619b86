/*
 * Lists the user's orders of one fixed type in a paged, swipe-to-refresh RecyclerView and handles
 * three row actions: contacting customer service, copying the order id and reopening the charge
 * screen. initData reads the user id and phone, requests the service contact and the first page,
 * then builds the adapter. The presenter answers through showOrders, showUserService, showEmpty
 * and onRefreshDone. orderList mirrors the adapter's rows so that a click position points to the
 * right order. Load-more advances the page and onRefresh resets it. For most platform values, the
 * platform name comes from a local database query.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.OrderErrComponent;
import com.dalsalor.guardian.di.module.DbModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.OrderHistoryAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderErrFragment extends com.jess.arms.base.BaseFragment<OrderErrPresenter> implements OrderHistoryContract.View2, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;

    OrderHistoryAdapter orderAdapter;
    /**
     * Kept in step with the adapter's rows by showOrders and onRefresh. The click handler reads
     * orders from it by adapter position.
     */
    List<OrderHistoryResult.DataBeanX.DataBean> orderList = new ArrayList<>();
    private String userId = "";
    PlatformManager platformManager = new PlatformManager();
    int page = 1;
    /**
     * Sent unchanged with every order request and passed to the adapter. Nothing in this class
     * changes it.
     */
    private int orderType = 3;
    private String phone;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }


    private void requestOrderList(boolean isRefresh) {
        // The page is sent as a string. isRefresh travels with the request so that showOrders
        // knows whether to replace the rows or append to them.
        mPresenter.getOrderHistory(userId, orderType, page + "", isRefresh);
    }
    /**
     * The customer-service contact cached by showUserService. It is null until that answer
     * arrives.
     */
    private UserServiceResult.DataBean selectedService;

    @Override
    public void showEmpty() {
        if (mRefrshLayout != null) {
            mRefrshLayout.setRefreshing(false);
            // With rows already shown, only load-more is closed. With none shown, the adapter is
            // reset so that its empty view appears.
            if (orderList.size() > 0) {
                orderAdapter.loadMoreEnd();
                orderAdapter.notifyDataSetChanged();
            } else {
                orderAdapter.setNewData(orderList);
                mRecyclerView.removeAllViews();
                orderAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mPresenter.getUserService(AppUtils.getAppId() + "");
        // Read without a login check, so initData expects a logged-in user.
        userId = GuardianApplication.getUserData().getId();
        phone = GuardianApplication.getUserData().getPhone();
        requestOrderList(true);
        mRefrshLayout.setOnRefreshListener(this);
        LogUtils.getInstance();
        LogUtils.info("", "appUserId===" + userId + ",,,,getReadingType==" + orderType);

        orderAdapter = new OrderHistoryAdapter(getActivity(), R.layout.rcv_user_order_item, orderList, orderType, phone);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(orderAdapter);
        // Binding has to come before setEmptyView(int), which inflates the empty layout into the
        // bound RecyclerView.
        orderAdapter.bindToRecyclerView(mRecyclerView);
        orderAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after two load-more triggers page is 3 and
                // "3" is sent.
                page++;
                requestOrderList(false);
                LogUtils.getInstance();
                LogUtils.debug("", "page==" + page);
            }
        }, mRecyclerView);
        orderAdapter.setEmptyView(R.layout.rcv_empty_view);


        orderAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.recharge_service_tv://联系客服
                        // If no contact is cached, the tap requests it again and tells the user
                        // the data failed to load. A later tap can then show the contact once
                        // showUserService has stored it.
                        if (selectedService != null) {
                            ServicePopup.getInstance().showService(getActivity(), selectedService);
                        } else {
                            mPresenter.getUserService(AppUtils.getAppId() + "");
                            Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.recharge_order_tv://复制订单号
                        // Below API 11 only the older text ClipboardManager exists. Later versions
                        // store the order id as a plain-text ClipData with no label. In both cases
                        // the id is trimmed first.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                            cmb.setText(orderList.get(position).getOrderid().toString().trim());
                        } else {
                            android.content.ClipboardManager cmb = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText(null, orderList.get(position).getOrderid().toString().trim());
                            cmb.setPrimaryClip(clipData);
                        }
                        Toast.makeText(getActivity().getApplication(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.recharge_continue_tv://继续充值
                        Intent intent = new Intent(getActivity(), ChargeDetailActivity.class);
                        // Platform "100" (logged as equipment) opens the charge screen by goods id
                        // and amount. Platform "200" (logged as a custom game) opens it by game
                        // id, platform name and discount. Both leave the account empty.
                        if ("100".equals(orderList.get(position).getPlatform())) {
                            LogUtils.getInstance();
                            LogUtils.info("", "---------装备");
                            intent.putExtra("goodsId", orderList.get(position).getGoodsid());
                            intent.putExtra("pid", "100");
                            intent.putExtra("platformName", "");
                            intent.putExtra("gameName", orderList.get(position).getPfgamename());
                            intent.putExtra("account", "");
                            intent.putExtra("type", "order_type");
                            intent.putExtra("goodsmoney", orderList.get(position).getAmount());
                        }else if ("200".equals(orderList.get(position).getPlatform())){
                            LogUtils.getInstance();
                            LogUtils.info("", "---------自定义游戏");
                            intent.putExtra("gameId", orderList.get(position).getGoodsid());
                            intent.putExtra("pid", "200");
                            intent.putExtra("platformName", orderList.get(position).getPlatformname());
                            intent.putExtra("gameName", orderList.get(position).getPfgamename());
                            intent.putExtra("account", "");
                            intent.putExtra("type", "order_type");
                            intent.putExtra("firstDiscount", orderList.get(position).getDiscount());
                        } else {
                            //根据platform查询平台
                            Platform platOrigin = platformManager.getQueryBuilder().where(PlatformDao.Properties.Id.eq(orderList.get(position).getPlatform())).build().unique();
                            // Any other platform value is looked up as a Platform row id. unique()
                            // returns null when no row matches, and in that case the charge screen
                            // is still started but without extras.
                            if (platOrigin != null) {
                                intent.putExtra("gameId", orderList.get(position).getPfgameid());
                                intent.putExtra("pid", orderList.get(position).getPlatform());
                                intent.putExtra("platformName", platOrigin.getName());
                                intent.putExtra("gameName", orderList.get(position).getPfgamename());
                                intent.putExtra("account", orderList.get(position).getInput_account());
                                intent.putExtra("type", "order_type");
                                intent.putExtra("channnel", orderList.get(position).getChannel());
                            }
                        }

                        com.jess.arms.utils.UiUtils.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        // Kept for later taps on the customer-service button.
        this.selectedService = dataBean;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        OrderErrComponent.builder()
                .appComponent(appComponent)
                .dbModule(new DbModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // Shown as a toast through ToastUtils.
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> list, boolean isRefresh) {
        // A null or empty batch changes nothing here, the spinner included.
        if (mRefrshLayout != null && list != null && list.size() > 0) {

            mRefrshLayout.setRefreshing(false);

            // A refresh empties orderList before the adapter receives the new list. A later page
            // is appended to the adapter and its footer is closed.
            if (isRefresh) {
                orderList.clear();
                orderAdapter.setNewData(list);
                orderAdapter.setEnableLoadMore(true);
            } else {
                orderAdapter.addData((Collection) list);
                orderAdapter.loadMoreComplete();
            }
            // Appending after either branch keeps orderList indexes equal to adapter positions.
            // For example, a refresh of 10 orders and then a page of 10 leave 20 orders in both,
            // in the same order.
            orderList.addAll(list);
        }
    }

    @Override
    public void onRefreshDone() {
        // Stops the spinner if it is running and marks the list as fully loaded. Load-more then
        // stays ended until a refreshed batch in showOrders enables it again.
        if (mRefrshLayout != null) {
            if (mRefrshLayout.isRefreshing()) {
                mRefrshLayout.setRefreshing(false);
            }
            orderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Both lists are emptied before page 1 is requested, so they stay the same length while
        // the refresh is pending.
        page = 1;
        orderList.clear();
        orderAdapter.setNewData(new ArrayList<OrderHistoryResult.DataBeanX.DataBean>());
        requestOrderList(true);
    }

    @Override
    public void killMyself() {

    }

}
