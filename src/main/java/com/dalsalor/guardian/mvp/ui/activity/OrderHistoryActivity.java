/*
 * Shows the signed-in user's order history as a paged, pull-to-refresh list and sends each row's
 * buttons to other screens. initData reads the user id and phone and asks the presenter for the
 * customer-service data and page 1 of the orders. It then builds a header with three colour-tagged
 * status explanations and wires up the adapter. The presenter answers through showOrderList,
 * showEmpty, onRefreshDone and showUserService. Refresh and load-more share the page counter and
 * the orders list, which mirrors the adapter's rows so that a click position can index either one.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ActivityComponent2;
import com.dalsalor.guardian.di.module.ActivityModule;
import com.dalsalor.guardian.mvp.contract.OrderListContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.OrderHistoryAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServicePopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class OrderHistoryActivity extends com.jess.arms.base.BaseActivity<OrderHistoryPresenter> implements SwipeRefreshLayout.OnRefreshListener,OrderListContract.View2{
    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;
    /**
     * Both values are read from the application's user data in initData. userId goes with every
     * order request, and userPhone is handed to the adapter.
     */
    private String userId,userPhone;
    private OrderHistoryAdapter mAdapter;
    /**
     * This is a 1-based page number, sent as a string. onRefresh resets it to 1 and each load-more
     * increments it before requesting, so the second load-more asks for page "3".
     */
    private int page = 1;
    /**
     * This stays null until showUserService delivers data. The service button checks it before
     * opening the popup.
     */
    private UserServiceResult.DataBean serviceData;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_history;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ActivityComponent2.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }


    /**
     * Used only to look up a platform row by id when the continue-recharge button is pressed on an
     * order whose platform is neither "100" nor "200".
     */
    PlatformManager platformManager = new PlatformManager();
    /**
     * The adapter is built on this list, but setNewData swaps in other lists. showOrderList
     * therefore appends every delivered page here as well, keeping a parallel copy that click
     * handlers index by position.
     */
    List<OrderHistoryResult.DataBeanX.DataBean> orders = new ArrayList<>();

    /**
     * Passes the user id, a fixed 0 and the current page as text. The presenter reports back
     * through showOrderList with the same refresh flag, or through showEmpty or onRefreshDone.
     */
    private void loadOrders(boolean refrsh){
        mPresenter.getOrderHistory(userId, 0, page + "", refrsh);
    }

    /**
     * 充值结果
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a Map<String, String>; the unchecked cast throws ClassCastException
            // for anything else.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            result.getResult();
            // Only a status equal to "9000" counts as success. Any other value, including null,
            // shows the failure toast.
            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                // Reloading from page 1 makes the just-paid order show up at the top of the list.
                onRefresh();
                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitleTv.setText("订单记录");
        // The channel is turned into text by concatenation. The reply only fills serviceData, so
        // the order request does not wait for it.
        mPresenter.getUserService(""+AppUtils.getChannel());
        userId = GuardianApplication.getUserData().getId();
        userPhone = GuardianApplication.getUserData().getPhone();

        loadOrders(true);
        mRefrshLayout.setOnRefreshListener(this);

        // Inflated with no parent, so the header is attached only when the adapter adds it below.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_history_header,null);
        final ImageView backBtn = header.findViewById(R.id.iv_quit);
        final LinearLayout btnShowCharge = header.findViewById(R.id.btn_show_charge);
        final TextView chargeText = header.findViewById(R.id.tv_charge_text);
        TextView descSuc = header.findViewById(R.id.tv_desc_suc);
        SpannableStringBuilder builder = new SpannableStringBuilder(" 充值成功  登录游戏，进入游戏商城进行充值，选择平台代币进行支付，平台代币包括代金券，红包，饭团等。");
        // Span 0 to 6 covers the leading label with its surrounding spaces (a space, four
        // characters, a space). Only that label gets the green background and white text; the
        // explanation after it stays plain.
        builder.setSpan(new BackgroundColorSpan(Color.argb(255, 18, 139, 3)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descSuc.setText(builder);

        TextView descPaying = header.findViewById(R.id.tv_desc_paying);
        SpannableStringBuilder builder1 = new SpannableStringBuilder(" 充值中   耐心等待15到30分钟，如仍未成功请联系客服处理。");
        // Same six-character label span as above, here with an amber background for the
        // in-progress status.
        builder1.setSpan(new BackgroundColorSpan(Color.argb(255, 253, 173, 10)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descPaying.setText(builder1);

        TextView descFail = header.findViewById(R.id.tv_desc_fail);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(" 充值失败  已退款到您的个人中心的余额中，请联系客服或再次充值。");
        // Same six-character label span, here with a red background for the failed status.
        builder2.setSpan(new BackgroundColorSpan(Color.argb(255, 251, 21, 50)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(Color.argb(255, 255, 255, 255)), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descFail.setText(builder2);


        // Together with the chargeText listener, this toggles the header between two states:
        // collapsed shows only chargeText, expanded shows the back icon and the charge-explanation
        // button.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btnShowCharge.getVisibility() == View.VISIBLE){
                    btnShowCharge.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the icon's layout space, whereas GONE on the other two views
                // removes theirs.
                backBtn.setVisibility(View.INVISIBLE);
                if(chargeText.getVisibility() != View.VISIBLE){
                    chargeText.setVisibility(View.VISIBLE);
                }
            }
        });

        btnShowCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderHistoryActivity.this,ChargeDescActivity.class));

            }
        });

        chargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(backBtn.getVisibility() != View.VISIBLE){
                    backBtn.setVisibility(View.VISIBLE);
                }

                if(btnShowCharge.getVisibility() != View.VISIBLE){
                    btnShowCharge.setVisibility(View.VISIBLE);
                }
                chargeText.setVisibility(View.GONE);
            }
        });


        // The adapter starts on the shared orders list, with row layout rcv_user_order_item, a
        // fixed 0 and the user's phone.
        mAdapter = new OrderHistoryAdapter(this, R.layout.rcv_user_order_item, orders,0,userPhone);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Binding comes before the header, load-more and empty-view setup because setEmptyView
        // with a layout id inflates against the bound RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.addHeaderView(header);

        mAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the request already carries the next
                // page number.
                page++;
                loadOrders(false);
                LogUtils.getInstance();
                LogUtils.e("", "page==" + page);
            }
        }, mRecyclerView);

        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Position indexes both orders and the adapter's data, which is why the branches
                // below read from either list.
                switch (view.getId()){
                    case R.id.recharge_help_layout:
                        Intent i = new Intent(OrderHistoryActivity.this,OrderHelpActivity.class);
                        // The help screen receives only the order's platform id.
                        i.putExtra("platformId",orders.get(position).getPlatform());
                        com.jess.arms.utils.UiUtils.startActivity(i);
                        break;
                    case R.id.recharge_order_tv:
                        // Below Honeycomb, the old android.text ClipboardManager takes plain text.
                        // Newer versions get a ClipData with a null label. In both cases the order
                        // id is trimmed first.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(orders.get(position).getOrderid().toString().trim()); //将内容放入粘贴管理器,在那个地方需要用到的时候，可以直接拿出来用
                        } else {
                            android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip =  ClipData.newPlainText(null, orders.get(position).getOrderid().toString().trim());
                            cmb.setPrimaryClip(clip);
                        }
                        Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.recharge_continue_tv:
                        Intent intent = new Intent(OrderHistoryActivity.this, ChargeDetailReWriteActivity.class);
                        // The extras depend on the order's platform value. "100" sends goodsId, an
                        // empty name and account, and the amount as goodsmoney. "200" sends the
                        // goodsid as gameId and the discount as firstDiscount. Every branch adds
                        // server, rolename, user_remark and qq.
                        if ("100".equals(mAdapter.getData().get(position).getPlatform())) {
                            LogUtils.getInstance();
                            LogUtils.d("", "---------装备");
                            intent.putExtra("goodsId", mAdapter.getData().get(position).getGoodsid());
                            intent.putExtra("pid", "100");
                            intent.putExtra("platformName", "");
                            intent.putExtra("gameName", mAdapter.getData().get(position).getPfgamename());
                            intent.putExtra("account", "");
                            intent.putExtra("type", "order_type");
                            intent.putExtra("goodsmoney", mAdapter.getData().get(position).getAmount());

                            intent.putExtra("server", orders.get(position).getServer());
                            intent.putExtra("rolename",orders.get(position).getRolename());
                            intent.putExtra("user_remark",orders.get(position).getUser_remark());
                            intent.putExtra("qq",orders.get(position).getQq());

                        } else if ("200".equals(mAdapter.getData().get(position).getPlatform())) {
                            LogUtils.getInstance();
                            LogUtils.d("", "---------自定义游戏");
                            intent.putExtra("gameId", orders.get(position).getGoodsid());
                            intent.putExtra("pid", "200");
                            intent.putExtra("platformName", mAdapter.getData().get(position).getPlatformname());
                            intent.putExtra("gameName", mAdapter.getData().get(position).getPfgamename());
                            intent.putExtra("account", "");
                            intent.putExtra("type", "order_type");
                            intent.putExtra("firstDiscount", orders.get(position).getDiscount());

                            intent.putExtra("server",orders.get(position).getServer());
                            intent.putExtra("rolename",orders.get(position).getRolename());
                            intent.putExtra("user_remark",orders.get(position).getUser_remark());
                            intent.putExtra("qq",orders.get(position).getQq());

                        } else {
                            // greenDAO's unique() returns null when no platform row has this id
                            // and throws if more than one matches.
                            Platform mPlatform = platformManager.getQueryBuilder().
                                    where(PlatformDao.Properties.Id.eq(mAdapter.getData().get(position).getPlatform())).
                                    build().
                                    unique();
                            // If no row matches, the screen is still started, with no extras at
                            // all. The key "channnel" below is spelled with three n's, so the
                            // receiving screen must read that exact key.
                            if (mPlatform != null) {
                                intent.putExtra("gameId", mAdapter.getData().get(position).getPfgameid());
                                intent.putExtra("pid", mAdapter.getData().get(position).getPlatform());
                                intent.putExtra("platformName", mPlatform.getName());
                                intent.putExtra("gameName", mAdapter.getData().get(position).getPfgamename());
                                intent.putExtra("account", mAdapter.getData().get(position).getInput_account());
                                intent.putExtra("type", "order_type");
                                intent.putExtra("channnel", mAdapter.getData().get(position).getChannel());

                                intent.putExtra("server",orders.get(position).getServer());
                                intent.putExtra("rolename",orders.get(position).getRolename());
                                intent.putExtra("user_remark",orders.get(position).getUser_remark());
                                intent.putExtra("qq",orders.get(position).getQq());
                            }
                        }
                        com.jess.arms.utils.UiUtils.startActivity(intent);
                        break;
                    case R.id.recharge_comment_tv:
                        // Opens the comment screen with a fixed status "2" and the order's game
                        // and platform. It goes through launchActivity, which null-checks the
                        // intent.
                        Intent intentGoto2 = new Intent(OrderHistoryActivity.this, CommentActivity.class);
                        intentGoto2.putExtra("gameName", orders.get(position).getPfgamename());
                        intentGoto2.putExtra("gameId", orders.get(position).getPfgameid());
                        intentGoto2.putExtra("status", "2");
                        intentGoto2.putExtra("platformId", orders.get(position).getPlatform());
                        OrderHistoryActivity.this.launchActivity(intentGoto2);
                        break;

                    case R.id.recharge_service_tv:
                        // A null value means the service data has not arrived yet. The click
                        // re-requests it and shows a failure toast, so the user must tap again
                        // once the data is stored.
                        if (serviceData != null) {
                            ServicePopup.getInstance().showService(OrderHistoryActivity.this, serviceData);
                        }else {
                            mPresenter.getUserService(AppUtils.getChannel()+"");
                            Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();

                        }
                        break;

                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing both orders and the adapter's rows keeps later
        // positions aligned with the reloaded rows.
        page = 1;
        orders.clear();
        mAdapter.setNewData(new ArrayList<OrderHistoryResult.DataBeanX.DataBean>());
        loadOrders(true);
    }

    /**
     * A null or empty page returns before the spinner is stopped; the presenter signals the end of
     * the data through showEmpty or onRefreshDone instead. The layout null check returns quietly
     * when the views are no longer bound.
     */
    @Override
    public void showOrderList(List<OrderHistoryResult.DataBeanX.DataBean> dataX, boolean isRefresh) {
        if (mRefrshLayout == null) {
            return;
        }
        if (dataX == null || dataX.size() <= 0) {
            return;
        }
        mRefrshLayout.setRefreshing(false);
        // A refresh replaces the adapter's rows with this page and re-enables load-more, which a
        // previous loadMoreEnd may have turned off. Clearing orders first lets the addAll below
        // leave both lists holding the same rows.
        if (isRefresh){
            orders.clear();
            mAdapter.setNewData(dataX);
            mAdapter.setEnableLoadMore(true);
        }else {
            // The raw Collection cast lets addData accept the list. loadMoreComplete then lets the
            // next scroll to the bottom trigger another page.
            mAdapter.addData((Collection) dataX);
            mAdapter.loadMoreComplete();
        }


        // Each accepted page is appended here whichever branch ran. For example, a 10-row first
        // page followed by a 10-row second page leaves orders with 20 entries.
        orders.addAll(dataX);
    }

    /**
     * If rows are already loaded, this marks load-more as finished. Otherwise it hands the adapter
     * the empty orders list so the empty view shows.
     */
    @Override
    public void showEmpty() {
        if (mRefrshLayout == null) {
            return;
        }
        mRefrshLayout.setRefreshing(false);
        if (orders.size() > 0){
            mAdapter.loadMoreEnd();
            mAdapter.notifyDataSetChanged();
        }else {
            mAdapter.setNewData(orders);
            mRecyclerView.removeAllViews();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

        // Preconditions.checkNotNull throws on a null message before the toast is built.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Only stores the data; the service button reads it later.
     */
    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        serviceData = data;
    }

    /**
     * Stops the spinner if it is running and ends load-more. Nothing happens when the layout field
     * is null.
     */
    @Override
    public void onRefreshDone() {
        if(mRefrshLayout != null){
            if(mRefrshLayout.isRefreshing()){
                mRefrshLayout.setRefreshing(false);
            }
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The title bar's back button simply closes the screen.
     */
    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }


}
