/*
 * Shows a game's VIP price table as two lists: the privilege conditions of each level, and a grid
 * of money cells grouped by platform where tapping a cell opens the charge screen. initData reads
 * the Bundle written by newInstance and asks VipPresenter for page 1. Results come back through
 * showVipData, which on a first load rebuilds both adapters and on a refresh merges the new page
 * into each platform's group with interleaveLists. The more button pages forward through
 * pageIndex. showEmpty hides the table and tells the host GameInfoActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.di.component.GameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.VipPrivilegeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GameVipFragment extends com.jess.arms.base.BaseFragment<VipPresenter> implements GameDetailContract.GameDetailView {
    /**
     * These fields are read back from the arguments set by newInstance, so each instance keeps
     * its own game.
     */
    private String platformMode = "";
    private String gameName = "";
    private String gameId = "";
    /**
     * Created anew by setupRecyclers on each first-page load and null until then; onViewClicked
     * uses that null to tell whether page 1 has been shown.
     */
    private VipPrivilegeAdapter levelAdapter;
    private PlatformAdapter moneyAdapter;
    @BindView(R.id.rcv1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.rcv2)
    RecyclerView mRecyclerView2;


    /**
     * These four lists are allocated in initData and refilled in showVipData; levelList's size
     * sets how many cells each platform group holds, one more than the number of levels.
     */
    private List<VipAndPowerEntity> conditionList;
    private List<VipResult.DataBeanX.Result.Platform> platformList;
    private List<String> moneyDataList;
    private List<String> levelList;
    @BindView(R.id.tv_vip_err)
    TextView mVipErrTv;
    @BindView(R.id.layout_vip)
    LinearLayout mVipLayout;
    @BindView(R.id.tv_vip_tips)
    TextView mVipTipsTv;
    @BindView(R.id.tv_vip_sketch)
    TextView mSketchTv;
    @BindView(R.id.collapsible_btn)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_more_tips)
    TextView mTvMoreTips;
    @BindView(R.id.layou_money)
    RelativeLayout mMoneyLayout;

    @BindView(R.id.layou_platfrom)
    RelativeLayout mPlatformLayout;


    /**
     * Page number sent to loadVipList; reset to 1 for a first load and raised by one for each
     * accepted tap on the more button.
     */
    private int pageIndex = 1;
    private String channel;
    private List<Integer> moneyValues = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted tap on the more button, used for a one-second
     * debounce.
     */
    private long lastClickTime = 0L;
    private int levelCount = 0;//返回数据里特权等级

    /**
     * The arguments go into a Bundle and are read back in initData. profit becomes gameName and
     * paymentNum becomes gameId.
     */
    public static GameVipFragment newInstance(String profit, String paymentNum, String status, String channel) {
        GameVipFragment instance = new GameVipFragment();
        Bundle args = new Bundle();
        args.putString("platformMode", status);
        args.putString("gameId", paymentNum);
        args.putString("gameName", profit);
        args.putString("channel", channel);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Binds both lists to the field lists and sets the charge-on-tap handler; it runs on each
     * first load, so any earlier adapters and their data are replaced.
     */
    private void setupRecyclers() {
        // One span in vertical orientation makes the level list a single column.
        mRecyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        levelAdapter = new VipPrivilegeAdapter(getActivity(), R.layout.rcv_vip_leve, conditionList);
        mRecyclerView1.setAdapter(levelAdapter);


        moneyAdapter = new PlatformAdapter(getActivity(), R.layout.rcv_vip_money, moneyDataList, platformList);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Statistics.trackClick(getActivity(), 43);
                    // Each platform takes levelList.size() + 1 consecutive positions: i is the
                    // cell within the group and k the platform index. With 3 levels the stride is
                    // 4, so position 6 gives i = 2 and k = 1, which charges moneyValues.get(1) on
                    // platformList.get(1).
                    int i = position % (levelList.size() + 1);
                    int k = position / (levelList.size() + 1);


                    // Only platformMode "1" opens the charge screen; cell 0 of each group has no
                    // money value and is skipped by the i != 0 test.
                    if ("1".equals(platformMode)) {
                        if (i != 0) {
                            int money = moneyValues.get(i - 1);
                            LogUtils.debug("money", money + "");


                            int pid = platformList.get(k).getId();
                            String platformName = platformList.get(k).getName();
                            // This local shadows the field gameId; the charge screen gets the
                            // platform's own game id.
                            int gameId = platformList.get(k).getPfgameid();
                            LogUtils.debug("xxx", gameId + "");

                            Intent intent = new Intent(getActivity(), ChargeDetailReWriteActivity.class);
                            intent.putExtra("gameId", gameId + "");
                            intent.putExtra("pid", pid + "");
                            intent.putExtra("platformName", platformName);
                            intent.putExtra("gameName", platformList.get(k).getPfgamename());
                            intent.putExtra("money", money);

                            com.jess.arms.utils.UiUtils.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView2.setAdapter(moneyAdapter);
        // Nested scrolling is off for both lists; showVipData instead sets their heights to fit
        // every row.
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView2.setNestedScrollingEnabled(false);


        mVipTipsTv.setText("点击以上数字可直接进入到充值");
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_holder_view, container, false);
        return view;
    }


    /**
     * Appends a new page to each of n row groups. list1 is read as n rows of list1.size() / n
     * items, split into row heads and the rest; each output row is its head, its other items, then
     * the next list2.size() / n items of list2. For list1 [A, a1, B, b1], list2 [a2, a3, b2, b3]
     * and n = 2 the result is [A, a1, a2, a3, B, b1, b2, b3]. n must be between 1 and
     * list1.size(), and both sizes should be multiples of n; a remainder is left out.
     */
    public List<String> interleaveLists(List<String> list1, List<String> list2, int n) {
        List<String> merged = new ArrayList<>();

        List<String> tempGroup1 = new ArrayList<>();
        List<String> tempGroup2 = new ArrayList<>();


        int slice1 = list1.size();
        int slice2 = slice1 / n - 1;

        for (int i = 0; i < list1.size(); i++) {
            if (i % (slice2 + 1) == 0) {
                tempGroup1.add(list1.get(i));
            } else {
                tempGroup2.add(list1.get(i));
            }
        }

        int m2 = slice2;
        for (int i = 0; i < n; i++) {
            merged.add(tempGroup1.get(i));
            for (int j = 0; j < m2; j++) {
                merged.add(tempGroup2.get(i * m2 + j));
            }

            int finalLength = list2.size() / n;
            for (int j = 0; j < finalLength; j++) {
                merged.add(list2.get(finalLength * i + j));
            }
        }
        return merged;

    }


    @OnClick({R.id.tv_vip_err, R.id.collapsible_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_err:


                try {
                    // Logged-in users go to the VIP error report for this game's name and id;
                    // others are sent to login first.
                    if (GuardianApplication.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), VipErrorActivity.class);
                        intent.putExtra("gameName", gameName);
                        intent.putExtra("gameId", gameId);

                        launchActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), com.dalsalor.guardian.mvp.ui.activity.LoginActivity.class);
                        launchActivity(intent);
                    }
                } catch (Exception e) {
                    LogUtils.error("", "登录出错！");
                }
                break;

            case R.id.collapsible_btn:
                // Taps within 1000 ms of the last accepted tap are ignored; lastClickTime moves
                // only on an accepted tap, so taps at 0, 800 and 1200 ms accept the first and
                // third.
                if (System.currentTimeMillis() - lastClickTime <= 1000) {
                    LogUtils.trace();
                    LogUtils.error("", "return==========");
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                if (levelAdapter == null) {
                    // The first page is not shown yet, so it is requested again.
                    pageIndex = 1;
                    requestVipData(false);
                    break;
                }
                // A refresh asks for the next page, which showVipData merges into the existing
                // lists rather than replacing them.
                pageIndex++;
                requestVipData(true);
                break;
        }
    }


    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with a GameDetailModule wrapping this fragment as the view,
        // then injects the fragment.
        GameDetailComponent.builder().appComponent(appComponent).gameDetailModule(new GameDetailModule(this)).build().inject(this);
    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);

    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // Without arguments the empty defaults stay, so gameId is empty and no request is made.
        Bundle args = getArguments();
        if (args != null) {
            platformMode = args.getString("platformMode", "");
            gameId = args.getString("gameId", "");
            gameName = args.getString("gameName", "");
            channel = args.getString("channel");
        }

        mTvMoreTips.setText("点击查看更多VIP等级");


        if (mPresenter != null && !TextUtils.isEmpty(gameId)) {
            pageIndex = 1;
            mPresenter.loadVipList(gameId, platformMode, pageIndex + "", false, channel);
        }

        // The lists are allocated here, so showVipData needs initData to have run first.
        conditionList = new ArrayList<>();
        platformList = new ArrayList<>();
        moneyDataList = new ArrayList<>();
        levelList = new ArrayList<>();


    }


    @Override
    public void showVipData(VipParserData data, boolean refresh, int totallevel) {

        if (data != null) {

            // The merge path needs the adapters from an earlier first load; onViewClicked
            // refreshes only once levelAdapter exists.
            if (refresh) {
                // Merging needs at least one platform, since interleaveLists splits moneyDataList
                // into platformList.size() rows; the levels and conditions below are still
                // appended either way.
                if (data.getDatas().size() > 0 && !platformList.isEmpty()) {

                    moneyDataList = interleaveLists(moneyDataList, data.getDatas(), platformList.size());

                    moneyAdapter.setNewData(moneyDataList);
                }

                // Appends to the adapter's own list, which after a first load is the list passed
                // to setNewData.
                levelAdapter.addData((Collection) data.getConditions());

            } else {
                // First load: clear and refill the field lists, then build fresh adapters over
                // them.
                moneyDataList.clear();
                conditionList.clear();
                levelList.clear();
                moneyValues.clear();
                platformList.clear();
                this.levelCount = totallevel;
                moneyDataList.addAll(data.getDatas());
                platformList.addAll(data.getPlatformList());
                setupRecyclers();

                // With no money cells the money area fills its parent, and the tips and platform
                // header are hidden.
                if (data.getDatas().size() == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

                    mMoneyLayout.setLayoutParams(params);
                    mVipTipsTv.setVisibility(View.GONE);
                    mPlatformLayout.setVisibility(View.GONE);
                }

                // The adapters are then given the response's own lists, while the field lists are
                // refilled separately below.
                levelAdapter.setNewData(data.getConditions());
                moneyAdapter.setNewData(data.getDatas());


            }
            // Runs on both paths, so levelList, conditionList and moneyValues grow with every
            // page.
            levelList.addAll(data.getLevels());
            conditionList.addAll(data.getConditions());
            moneyValues.addAll(data.getMoneys());

            levelAdapter.notifyDataSetChanged();
            moneyAdapter.notifyDataSetChanged();


            // The grid has one span per level plus one, matching the group size the click handler
            // divides by.
            mRecyclerView2.setLayoutManager(new StaggeredGridLayoutManager(levelList.size() + 1, StaggeredGridLayoutManager.HORIZONTAL));


            ViewGroup.LayoutParams layoutParams = mRecyclerView2.getLayoutParams();

            // Heights fit every row at 32 dp each: with 3 levels the grid is 128 dp tall and the
            // level list 96 dp.
            layoutParams.height = ScreenUtils2.dp2px(getActivity(), 32.0F) * (levelList.size() + 1);//相应增加item高度


            mRecyclerView2.setLayoutParams(layoutParams);


            ViewGroup.LayoutParams layoutParams1 = mRecyclerView1.getLayoutParams();
            layoutParams1.height = ScreenUtils2.dp2px(getActivity(), 32.0F) * (levelList.size());//相应增加item高度
            mRecyclerView1.setLayoutParams(layoutParams1);


            // The more button hides once levelAdapter.getData() holds levelCount items.
            if (this.levelCount == levelAdapter.getData().size()) {
                mLinearLayout.setVisibility(View.GONE);
            }


        } else {
            // A null response hides the more button.
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads pageIndex with the given refresh flag; does nothing without a presenter or a gameId.
     */
    public void requestVipData(boolean refresh) {
        if (mPresenter != null && !TextUtils.isEmpty(gameId)) {
            mPresenter.loadVipList(gameId, platformMode, pageIndex + "", refresh, channel);
        }
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showEmpty() {
        try {

            // The views are touched only when bound and any exception is logged; the host is
            // notified either way, which needs the fragment to sit in a GameInfoActivity.
            if (mVipLayout != null) {
                mLinearLayout.setVisibility(View.GONE);
                mVipLayout.setVisibility(View.GONE);
                mVipErrTv.setVisibility(View.GONE);
                mSketchTv.setVisibility(View.GONE);

                mVipTipsTv.setText("暂未收录VIP价格表");
            }
        } catch (Exception e) {
            LogUtils.error("", "vip err==");
        }
        ((GameInfoActivity) getActivity()).onVipDataEmpty();
    }
}
