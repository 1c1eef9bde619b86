/*
 * Runs a search screen for forum posts. Typed keywords or tapped history labels go through
 * performSearch, which saves the keyword to a local history store, takes the article type from the
 * three mutually exclusive tag views and calls requestFriends for page one. The presenter answers
 * through showFriendsResult, which replaces or extends friendsItems and swaps the history panel
 * for the result list. Scrolling to the end raises pageIndex and asks for the next page, and
 * focusing the search box resets the tags and shows the history again. Row taps open detail, web
 * or login screens, while follow and thumbs-up taps change the row on screen right after calling
 * the presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.di.component.FriendsSearchComponentBuilder;
import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.mvp.contract.FriendsSearchContract;
import com.dalsalor.guardian.mvp.model.api.db.SearchRecordManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.SearchRecordDao;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.SearchRecord;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.dalsalor.guardian.mvp.ui.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class FriendsSearchActivity extends com.jess.arms.base.BaseActivity<FriendsPresenter2>
        implements View.OnClickListener, FriendsSearchContract.FriendsSearchView {
    private FriendsAdapter adapter;
    /**
     * Last trimmed search text. It stays unchanged while paging, so later pages repeat the same
     * query.
     */
    private String keyword = "";
    /**
     * Set by performSearch from the selected tag: strategy gives "3", question "1", friends "2"
     * and none "". The focus listener also clears it.
     */
    public String articleType = "";
    /**
     * Page number starting at 1. Each new search resets it to 1 and the load-more listener
     * increments it before requesting the next page.
     */
    private int pageIndex = 1;
    /**
     * requestFriends rewrites loginState and userId on every request, and each FriendsItem built
     * from a result copies them.
     */
    private int loginState = 0;
    private String userId = "0";

    @BindView(R.id.ll_search)
    LinearLayout mSearchLinearLayout;
    @BindView(R.id.labels_record)
    LabelsView labelsView;
    @BindView(R.id.btn_search)
    ImageView mBtnSearch;
    @BindView(R.id.swipeLayout)
    LinearLayout refreshLayout;
    @BindView(R.id.rcv_friends)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tag_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_tag_friends)
    TextView mTvFriends;
    @BindView(R.id.tv_tag_strategy)
    TextView mTvStrategy;
    @BindView(R.id.tv_search_none)
    TextView mSearchNoneTv;
    @BindView(R.id.et_search_game)
    EditText mSearch;
    /**
     * Holds up to 10 history records, newest first. Label position i in labelsView is read back as
     * searchRecords.get(i), so the labels and this list must always be rebuilt from the same
     * query.
     */
    private List<SearchRecord> searchRecords;
    /**
     * Created in setupRecyclerView. On a refresh it is handed to the adapter with setNewData; on
     * load more, new items are appended to it.
     */
    List<FriendsItem> friendsItems;
    private SearchRecordManager recordManager;
    /**
     * Filled from preferences only when logged out; it stays empty for a logged-in user.
     */
    private String gameName = "";


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_friends_search;
    }



    /**
     * 处理搜索
     */
    private void performSearch() {
        // onClick keeps at most one tag selected, so at most one of these branches matches.
        if (mTvStrategy.isSelected()) {
            articleType = "3";
        } else if (mTvQuestion.isSelected()) {
            articleType = "1";
        }else if (mTvFriends.isSelected()){
            articleType = "2";
        }else {
            articleType = "";
        }

        if (TextUtils.isEmpty(mSearch.getText().toString().trim())) {
            keyword = "";
        }else {
            // The emptiness check runs on the trimmed text, so input of only spaces counts as
            // empty input.
            keyword = mSearch.getText().toString().trim();

            // Deleting an existing record with the same keyword before inserting means a repeated
            // keyword becomes the newest (highest Id) entry instead of a second copy. For example,
            // searching "abc" twice leaves one "abc" at the top of the history.
            SearchRecord record =  recordManager.getQueryBuilder().where(SearchRecordDao.Properties.Keyword.eq(keyword)).unique();
            if (record != null) {
                recordManager.delete(record);
            }

            SearchRecord searchRecord = new SearchRecord();
            searchRecord.setKeyword(keyword);
            searchRecord.setType(articleType);
            recordManager.insert(searchRecord);


        }
        // A new query starts again from the first page, and passing true makes showFriendsResult
        // replace the list rather than append to it.
        pageIndex = 1;
        KeyboardUtils.hideKeyboard(this);
        requestFriends(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. loadRecentRecords creates recordManager and searchRecords, which
        // performSearch and the focus listener use, and setupRecyclerView creates friendsItems
        // before any result can arrive.
        StatusBarUtils.setTranslucent(this);
        loadRecentRecords();

        setupTabListeners();

        setupSearchInput();

        setupRecyclerView();
    }

    /**
     * 设置 RecyclerView
     */
    private void setupRecyclerView() {
        friendsItems = new ArrayList<>();

        // The null check makes sure the adapter, its layout manager, the load-more listener and
        // the empty view are set up only once.
        if (adapter == null) {
            WindowUtils.setRecyclerLayoutManager(mRecyclerView, new LinearLayoutManager(this));
            adapter = new FriendsAdapter(this, R.layout.rcv_friends_item);
            mRecyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(mRecyclerView);

            // Load more increments pageIndex and requests with isRefresh false, so
            // showFriendsResult appends the page to the existing rows.
            adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    adapter.setEnableLoadMore(true);
                    pageIndex++;
                    requestFriends(false);
                }
            }, mRecyclerView);

            adapter.setEmptyView(R.layout.rcv_empty_view);
        }

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                // Rows of article type "3" open a web page with the row id added as a query value.
                // Every other type opens FriendsDetailActivity with the type, the post id and the
                // author id passed as strings.
                if (FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getArticle_type().equals("3")) {
                    int id = FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getId();
                    Intent intent = new Intent(FriendsSearchActivity.this, WebActivity.class);
                    intent.putExtra("url", "https://app.strategy.example/Index/index/gameStrategyInfo?gamestrategyid=" + id);
                    com.jess.arms.utils.UiUtils.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(FriendsSearchActivity.this, FriendsDetailActivity.class);
                intent2.putExtra("arttype", FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getArticle_type());
                intent2.putExtra("forumid", "" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getId());
                intent2.putExtra("frienduid", "" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getAppuserid());
                FriendsSearchActivity.this.launchActivity(intent2);
            }
        });
        this.adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                // These three child views share one action: logged-in users see the post detail,
                // everyone else goes to login.
                switch (view.getId()) {
                    case R.id.btn_show_all:
                    case R.id.ll_comment:
                    case R.id.rcv_user_zan_content:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(FriendsSearchActivity.this, FriendsDetailActivity.class);
                            intent.putExtra("arttype", FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getArticle_type());
                            intent.putExtra("forumid", "" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getId());
                            intent.putExtra("frienduid", "" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getAppuserid());
                            FriendsSearchActivity.this.launchActivity(intent);
                            return;
                        }
                        Intent intent2 = new Intent(FriendsSearchActivity.this, LoginActivity.class);
                        FriendsSearchActivity.this.launchActivity(intent2);
                        return;
                    case R.id.img_concern:
                        if (!GuardianApplication.isLoggedIn()) {
                            Intent intent3 = new Intent(FriendsSearchActivity.this, LoginActivity.class);
                            FriendsSearchActivity.this.launchActivity(intent3);
                            return;
                        }
                        // The follow icon's selected state stands for "already following":
                        // selected calls unfollowUser, otherwise followUser. The icon then flips
                        // at once, without waiting for the presenter.
                        if (view.isSelected()) {
                            FriendsSearchActivity.this.mPresenter.unfollowUser("" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getAppuserid());
                        } else {
                            FriendsSearchActivity.this.mPresenter.followUser("" + FriendsSearchActivity.this.adapter.getData().get(i).getResultList().getAppuserid());
                        }
                        view.setSelected(!view.isSelected());
                        return;
                    case R.id.ll_thumbs:
                        UserDataBean userData = GuardianApplication.getUserData();
                        if (userData == null || TextUtils.isEmpty(userData.getUserid())) {
                            Intent intent4 = new Intent(FriendsSearchActivity.this, LoginActivity.class);
                            FriendsSearchActivity.this.launchActivity(intent4);
                            return;
                        }
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.img_thumbs_icon);
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_thumbs_number);
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_user_zan);
                        // The repeat-like toast appears only when the row's flag is not "0" and
                        // the icon is also selected. A row with flag "1" but an unselected icon
                        // still goes through.
                        if (!"0".equals(FriendsSearchActivity.this.friendsItems.get(i).getResultList().getIsThumds()) && imageView2.isSelected()) {
                            es.dmoral.toasty.Toasty.info(FriendsSearchActivity.this.getApplicationContext(), "不能重复点赞").show();
                            return;
                        }
                        // After the presenter call, the row is updated locally. The existing liker
                        // icons are copied and the current user's icon is appended, the count goes
                        // up by one and the flag becomes "1". The item at i is then replaced by a
                        // new FriendsItem that wraps the same DataBean, and the list is redrawn.
                        FriendsSearchActivity.this.mPresenter.addFriend("" + FriendsSearchActivity.this.friendsItems.get(i).getResultList().getId());
                        FriendsResult.DataBeanX.DataBean resultList = FriendsSearchActivity.this.friendsItems.get(i).getResultList();
                        List<FriendsResult.DataBeanX.DataBean.UserIcon> list = new ArrayList<>();
                        FriendsResult.DataBeanX.DataBean.UserIcon icon = new FriendsResult.DataBeanX.DataBean.UserIcon();
                        icon.setIcon(userData.getIcon());
                        for (FriendsResult.DataBeanX.DataBean.UserIcon userIcon : FriendsSearchActivity.this.friendsItems.get(i).getResultList().getThumbsDataUsericon()) {
                            list.add(userIcon);
                        }
                        list.add(icon);
                        resultList.setThumbsDataUsericon(list);
                        resultList.setThumbs(FriendsSearchActivity.this.friendsItems.get(i).getResultList().getThumbs() + 1);
                        resultList.setIsThumds("1");
                        FriendsSearchActivity.this.friendsItems.set(i, new FriendsItem(FriendsSearchActivity.this.loginState, FriendsSearchActivity.this.userId, resultList));
                        FriendsSearchActivity.this.adapter.notifyDataSetChanged();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * 设置标签和搜索按钮点击事件
     */
    private void setupTabListeners() {
        // All four views share this activity's onClick, which tells them apart by view id.
        this.mTvQuestion.setOnClickListener(this);
        this.mTvFriends.setOnClickListener(this);
        this.mTvStrategy.setOnClickListener(this);
        this.mBtnSearch.setOnClickListener(this);
    }

    /**
     * 设置搜索输入
     */
    private void setupSearchInput() {
        this.mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 3 即 EditorInfo.IME_ACTION_SEARCH
                if (actionId == 3) {
                    performSearch();
                    mSearch.clearFocus();
                }
                // Returning true for every action marks all editor actions as consumed, not only
                // search.
                return true;
            }
        });

        this.mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Acts only when the box gains focus: it clears the tags, hides results and shows
                // the history. It reloads the 10 newest records so that searches made since the
                // screen opened appear as labels.
                if (b) {
                    articleType = "";
                    FriendsSearchActivity.this.mTvFriends.setSelected(false);
                    FriendsSearchActivity.this.mTvQuestion.setSelected(false);
                    FriendsSearchActivity.this.mTvStrategy.setSelected(false);
                    refreshLayout.setVisibility(View.GONE);
                    FriendsSearchActivity.this.mSearchLinearLayout.setVisibility(View.VISIBLE);
                    FriendsSearchActivity.this.mSearchNoneTv.setVisibility(View.GONE);
                    searchRecords.clear();
                    searchRecords =  recordManager.getQueryBuilder().orderDesc(SearchRecordDao.Properties.Id).limit(10).list();
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < searchRecords.size(); i++) {
                        list.add(searchRecords.get(i).getKeyword());
                    }
                    FriendsSearchActivity.this.labelsView.setLabels(list);
                }
            }
        });
    }



    /**
     * 加载历史记录
     */
    private void loadRecentRecords() {
        // recordManager is created here, and both performSearch and the focus listener rely on it.
        searchRecords = new ArrayList<>();
        recordManager = new SearchRecordManager();

        searchRecords =  recordManager.getQueryBuilder().orderDesc(SearchRecordDao.Properties.Id).limit(10).list();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < searchRecords.size(); i++) {
            list.add(searchRecords.get(i).getKeyword());
        }
        labelsView.setLabels(list);


        // Because the labels were built from searchRecords in the same order, index i picks the
        // matching record. Setting the text and then calling performSearch reruns that keyword
        // with whatever tag is currently selected.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View view, String str, int i) {

                SearchRecord record = searchRecords.get(i);
                if (record != null) {
                    mSearch.setText(record.getKeyword());
                    performSearch();
                }

            }
        });

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoMoreData() {
        // loadMoreEnd tells the adapter to stop asking for more pages.
        if (refreshLayout != null) {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showFriendsResult(List<FriendsResult.DataBeanX.DataBean> friendsResult, boolean isRefresh) {

        // A non-empty page hides the history, shows the list and drops focus; clearing focus does
        // not trigger the reset, because the focus listener acts only on gaining focus. An empty
        // page that is not a refresh falls through both branches and changes nothing here.
        if (refreshLayout != null && friendsResult.size() > 0) {
            if (mSearchLinearLayout.getVisibility() !=View.GONE) {
                mSearchLinearLayout.setVisibility(View.GONE);
            }
            if (refreshLayout.getVisibility() !=View.VISIBLE){
                refreshLayout.setVisibility(View.VISIBLE);
            }
            if (mSearch.isFocused()){
                mSearch.clearFocus();
            }

            // A refresh replaces the rows and re-enables load more. An appended page ends with
            // loadMoreComplete so that the next scroll to the end can fire again.
            if (isRefresh) {
                friendsItems.clear();
                for (int i = 0; i < friendsResult.size(); i++) {
                    friendsItems.add(new FriendsItem(loginState,userId,friendsResult.get(i)));
                }
                adapter.setNewData(friendsItems);
                adapter.setEnableLoadMore(true);
            } else {

                for (int i = 0; i < friendsResult.size(); i++) {
                    friendsItems.add(new FriendsItem(loginState,userId, friendsResult.get(i)));
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        } else if (isRefresh) {
            // An empty first page shows the no-result text and empties friendsItems.
            mSearchNoneTv.setVisibility(View.VISIBLE);
            friendsItems.clear();
            adapter.notifyDataSetChanged();
        }

    }



    /**
     * 请求搜索结果
     *
     * @param isRefresh 是否刷新
     */
    private void requestFriends(boolean isRefresh) {

        // Login state is read again on every request, so logging in or out between pages changes
        // the user id that is sent.
        if (GuardianApplication.isLoggedIn()) {
            loginState = 1;
            userId = GuardianApplication.getUserData().getId();
            gameName = "";
        } else {
            loginState = 0;
            userId = "0";
            gameName = PreferenceUtils.getString(this, "gameName");
            LogUtils.d("","gamearr=="+gameName);
        }

        // pageIndex is sent as a string: after a new search and two load-more calls it is "3".
        mPresenter.loadFriendsList(userId, pageIndex + "", isRefresh, keyword, articleType,gameName);
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the screen's component with this activity as the view of FriendsSearchModule, and
        // injects mPresenter, which the search and row actions call.
        FriendsSearchComponentBuilder
                .builder()
                .appComponent(appComponent)
                .module(new FriendsSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        // The tags behave as a toggle group: tapping the selected tag clears it, and tapping
        // another selects it and clears the other two. A tag change sends no request; it only
        // affects the next performSearch, which btn_search triggers.
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_search:
                performSearch();
                return;
            case R.id.tv_tag_friends:
                if (mTvFriends.isSelected()) {
                    mTvFriends.setSelected(false);
                    return;
                } else {
                    mTvFriends.setSelected(true);
                    FriendsSearchActivity.this.mTvQuestion.setSelected(false);
                    FriendsSearchActivity.this.mTvStrategy.setSelected(false);
                    return;
                }
            case R.id.tv_tag_strategy:
                if (mTvStrategy.isSelected()) {
                    mTvStrategy.setSelected(false);
                    return;
                } else {
                    mTvFriends.setSelected(false);
                    FriendsSearchActivity.this.mTvQuestion.setSelected(false);
                    FriendsSearchActivity.this.mTvStrategy.setSelected(true);
                    return;
                }
            case R.id.tv_tag_question:
                if (mTvQuestion.isSelected()) {
                    mTvQuestion.setSelected(false);
                    return;
                } else {
                    mTvFriends.setSelected(false);
                    FriendsSearchActivity.this.mTvQuestion.setSelected(true);
                    FriendsSearchActivity.this.mTvStrategy.setSelected(false);
                    return;
                }
        }
    }
}
