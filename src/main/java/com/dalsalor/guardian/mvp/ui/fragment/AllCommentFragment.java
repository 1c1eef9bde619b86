/*
 * Shows one game's comments in a RecyclerView whose footer switches between a short first page and
 * the full paged list. initData reads the game from the arguments, builds the adapter through
 * initAdapter and asks the presenter for page 1. The presenter answers through showComments or
 * showEmpty. The page counter and the expanded flag are shared by the footer click, the load-more
 * listener, onRefresh and showComments, which compares page with the server's page count to choose
 * the footer's text and icon. Row clicks open the reply screen or the login screen, and an upvote
 * changes the row on screen before the presenter is told.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerCommentComponent2;
import com.dalsalor.guardian.di.module.CommentModule2;
import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AllCommentFragment extends com.jess.arms.base.BaseFragment<CommentPresenter2> implements SwipeRefreshLayout.OnRefreshListener, AllCommentContract.CommentView2 {

    /**
     * Each instance holds its own values, read from the arguments that newInstance sets.
     */
    private String gameId;
    private String gameName;
    private String platformId;
    /**
     * Stays 0 when the arguments lack "type"; it is sent as a string with every request.
     */
    private int commentType = 0;

    /**
     * The page number last requested, counting from 1; the footer click and load-more add one
     * before requesting, while initData and onRefresh set it back to 1.
     */
    private int page = 1;
    /**
     * True once the footer is in its collapse state; the next footer tap clears it and reloads
     * from page 1.
     */
    private boolean expanded = false;

    /**
     * Its own running list of the rows shown: cleared on a refresh response and extended by every
     * non-empty response; initAdapter replaces it with a new empty list.
     */
    private ArrayList<CommentItem> commentItems;
    private CommentAdapter adapter;

    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.tv_game_comment)
    TextView mCommentTv;

    /**
     * Holds the icon and tip text of the footer; each initAdapter call inflates a new one, so the
     * adapter must exist before any code reaches it.
     */
    View footerView;

    /**
     * This writes the arguments; initData reads them back, also in a fragment the system recreates.
     */
    public static AllCommentFragment newInstance(int type, String id, String name, String ptintId) {
        AllCommentFragment fragment = new AllCommentFragment();
        // The keys type, id, name and platformId must match the ones initData reads.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        args.putString("name", name);
        args.putString("platformId", ptintId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults (null ids, type 0), and the
        // empty-gameId check below then skips the first request.
        if (args != null) {
            commentType = args.getInt("type", 0);
            gameId = args.getString("id");
            gameName = args.getString("name");
            platformId = args.getString("platformId");
        }
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();

        page = 1;
        if (!TextUtils.isEmpty(gameId)) {
            // Every request in this class except loadPage passes the literal "0" as its fifth
            // argument.
            mPresenter.getGameComments(gameId, "" + page, "" + commentType, true, "0");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Sends the same request as initData (page 1, true as the fourth argument), but without
        // the empty-gameId check.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getGameComments(gameId, "" + page, "" + commentType, true, "0");
        }
    }

    @Override
    public void setData(Object message) {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with CommentModule2 wrapping this fragment as the view, then
        // injects into this fragment; this is where mPresenter comes from.
        DaggerCommentComponent2.builder()
                .appComponent(appComponent)
                .module(new CommentModule2(this))
                .build()
                .inject(this);

    }

    @Override
    public void showEmpty() {
        // Runs only while the RecyclerView is bound. With more than five rows the footer switches
        // to its collapse state so a tap can hide them; with five or fewer it is hidden. In both
        // cases loading more is ended.
        if (mRcvComment != null) {
            if (adapter == null) {
                initAdapter();
            }
            if (adapter.getData().size() > 5) {
                ImageView collapsibleButtonIcon = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                collapsibleButtonIcon.setImageResource(R.drawable.ic_collapsible_close);
                TextView mTextView = (TextView) footerView.findViewById(R.id.tv_more_tips);
                mTextView.setText("点击隐藏部分评论");
                expanded = true;
            } else {
                footerView.setVisibility(View.INVISIBLE);
            }
            adapter.loadMoreEnd();
        }
    }

    /**
     * Requests the given page without changing the page field, so showComments still compares
     * pageCount with the page requested before. The type is always the commentType field, and the
     * mCommentType parameter fills the fifth argument.
     */
    public void loadPage(String pageNo, String mCommentType) {
        if (mPresenter != null && mRcvComment != null) {
            mPresenter.getGameComments(gameId, "" + pageNo, "" + commentType, true, mCommentType);
        }
    }

    @Override
    public void showComments(List<CommentItem> entities, boolean isRefresh, int pageCount) {


        // A null or empty list matters only on a refresh, where it hides the footer. An empty
        // load-more response changes nothing.
        if (entities != null && entities.size() > 0) {

            if (isRefresh) {
                commentItems.clear();
                if (adapter == null) {
                    initAdapter();
                }
                // The threshold is five: a first page of 4 rows hides the footer, while 5 or more
                // show it so the user can ask for more.
                if (entities.size() < 5) {
                    footerView.setVisibility(View.INVISIBLE);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(entities);
                // Load-more stays off after a refresh. In this class only a footer tap turns it
                // back on.
                adapter.setEnableLoadMore(false);
            } else {
                adapter.addData((Collection) entities);
                adapter.loadMoreComplete();
            }

            // The last page has been reached
            if (pageCount == page) {
                // Only more than five rows get the collapse icon and expanded = true, but the text
                // below changes either way. Example: with pageCount 2 and page 2, holding 10 + 3 =
                // 13 rows, the next tap collapses the list.
                if (adapter.getData().size() > 5) {
                    ImageView collapsibleButtonIcon = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                    collapsibleButtonIcon.setImageResource(R.drawable.ic_collapsible_close);
                    expanded = true;
                }
                TextView mTextView = (TextView) footerView.findViewById(R.id.tv_more_tips);
                mTextView.setText("点击隐藏部分评论");
                adapter.loadMoreEnd();
            } else if (page > pageCount) {
                TextView mTextView = (TextView) footerView.findViewById(R.id.tv_more_tips);
                mTextView.setText("点击隐藏部分评论");
            } else {
                TextView mTextView = (TextView) footerView.findViewById(R.id.tv_more_tips);
                mTextView.setText("点击查看更多评论");
            }

            // Added after the footer logic, so after a refresh commentItems holds exactly this
            // response.
            commentItems.addAll(entities);
        } else if (isRefresh) {
            // A refresh that returns nothing hides the footer and leaves the earlier rows in the
            // adapter.
            footerView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showMessage(String message) {
        // getActivity() must be non-null, so this works only while the fragment is attached.
        es.dmoral.toasty.Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void showError(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    /**
     * Called from initData, and from showEmpty and showComments only when adapter is still null.
     * It wires three listeners: child clicks in rows, footer taps and load-more.
     */
    private void initAdapter() {
        commentItems = new ArrayList<>();
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rcv_foot, null);

        TextView mTextView = (TextView) footerView.findViewById(R.id.tv_more_tips);
        mTextView.setText("点击查看更多评论");

        adapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, commentItems);
        mRcvComment.setAdapter(adapter);
        adapter.bindToRecyclerView(mRcvComment);
        adapter.addFooterView(footerView);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Rows are read through the fragment's adapter field, not through the callback's
                // adapter parameter.
                switch (view.getId()) {
                    case R.id.ll_comment:
                    case R.id.rl:
                        // Logged-in users open the reply screen with the comment's id, its parent
                        // id and the game; everyone else is sent to login.
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", AllCommentFragment.this.adapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid", AllCommentFragment.this.adapter.getData().get(position).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            AllCommentFragment.this.launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            AllCommentFragment.this.launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:
                        UserDataBean userData = GuardianApplication.getUserData();
                        // Upvoting needs user data with a non-empty userid, which is a different
                        // check from the reply path's isLoggedIn.
                        if (userData != null && !TextUtils.isEmpty(userData.getUserid())) {
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView textView = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // Status 1 counts as upvoted, so a tap undoes it (status 2, count
                            // minus 1); any other status upvotes (status 1, count plus 1).
                            // Example: status 2 showing "7" becomes status 1 showing "8". The
                            // count text must parse as an integer.
                            if (AllCommentFragment.this.adapter.getData().get(position).getComment().getThumb_status() == 1) {
                                imageView.setSelected(false);
                                AllCommentFragment.this.adapter.getData().get(position).getComment().setThumb_status(2);
                                int curCount = Integer.valueOf(textView.getText().toString()) - 1;
                                textView.setText("" + curCount);
                            } else {
                                imageView.setSelected(true);
                                AllCommentFragment.this.adapter.getData().get(position).getComment().setThumb_status(1);
                                int curCount = Integer.valueOf(textView.getText().toString()) + 1;
                                textView.setText("" + curCount);
                            }
                            // Sent after the change on screen, and the same call is used in both
                            // directions.
                            mPresenter.praiseComment(AllCommentFragment.this.adapter.getData().get(position).getComment().getId());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            AllCommentFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }
        });
        adapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide fills the fourth argument and is true only on the collapsing tap.
                boolean hide = false;
                // When expanded, collapse back and reload from the first page
                if (expanded) {
                    // Set to 0 so that the shared page++ below gives 1. Example: expanded at page
                    // 3 goes to 0 and then to 1, and page 1 is reloaded.
                    page = 0;
                    hide = true;
                    expanded = false;
                    ImageView collapsibleButtonIcon = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                    collapsibleButtonIcon.setImageResource(R.drawable.ic_collapsible_open);
                }
                // Every tap turns load-more on, so after expanding, scrolling fetches more pages
                // through the listener below.
                adapter.setEnableLoadMore(true);
                page++;
                if (mPresenter != null) {
                    mPresenter.getGameComments(gameId, "" + page, "" + commentType, hide, "0");
                }
            }
        });
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turned off before each request, and page moves on before the call; this request
                // passes false as the fourth argument.
                adapter.setEnableLoadMore(false);
                page++;
                if (mPresenter != null) {
                    mPresenter.getGameComments(gameId, "" + page, "" + commentType, false, "0");
                }
            }
        }, mRcvComment);
    }


    @OnClick({R.id.tv_game_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_comment:
                UserDataBean u = GuardianApplication.getUserData();
                // Writing a comment requires user data with a non-empty getId(), not getUserid()
                // as in upvoting. The comment screen receives the game, platformId and a status of
                // "1".
                if (u == null || TextUtils.isEmpty(u.getId())) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("status", "1");
                    intent.putExtra("platformId", platformId);
                    launchActivity(intent);
                }
                break;
        }
    }

    @Override
    public void killMyself() {

    }

}
