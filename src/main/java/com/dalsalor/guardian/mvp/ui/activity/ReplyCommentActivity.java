/*
 * Shows one parent comment with its replies. The header (author, avatar with VIP badge, image
 * grid, counts, status tag) is filled from a ReplyCommentResult, and the replies are paged into a
 * list. initData reads the comment id, parent id and game from the Intent, builds both adapters
 * and asks the presenter for page 1. The presenter answers through showComments, whose isLoadMore
 * flag decides whether the list is replaced or appended. pageIndex is the shared page counter: the
 * load-more listener increments it and reloadFirstPage resets it to 1. Upvotes on a reply change
 * the row at once and then go to the presenter, and the send button posts a new reply from the
 * text box.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ReplyCommentComponent;
import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;
import com.dalsalor.guardian.mvp.ui.adapter.CommentImageAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter2;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreView;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 评论回复列表
 */
public class ReplyCommentActivity extends com.jess.arms.base.BaseActivity<CommentPresenter3> implements ReplyCommentContract.CommentView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;//返回
    @BindView(R.id.top_title_tv)
    TextView mTitle;//标题
    @BindView(R.id.tv_parent_name)
    TextView mCommentName;//评论人名字
    @BindView(R.id.tv_parent_content)
    TextView mTvParentContent;//父评论内容
    @BindView(R.id.tv_parent_time)
    TextView mTvParentTime;//评论时间
    @BindView(R.id.tv_upvote_count)
    TextView mTvParentUpvoteCount;//点赞数量
    @BindView(R.id.tv_comment_count)
    TextView mTvParentCommentCount;//评论数量
    @BindView(R.id.tv_list_comment_count)
    TextView mTvChildCommentCount;//回复数量
    /**
     * Avatar with a large circle for the user icon, plus a small circle and a border that
     * updateVipIcon sets from the VIP level.
     */
    @BindView(R.id.user_comment_icon)
    IdentityImageView mRoundImageView;
    @BindView(R.id.iv_tag)
    ImageView mCommentIvTag;//标签
    @BindView(R.id.rcv_comment)
    RecyclerView mRecyclerView;//评论列表
    @BindView(R.id.et_comment_content)
    EditText mSendContent;//评论内容
    @BindView(R.id.btn_send_comment)
    TextView mSendComment;//评论按钮
    /**
     * Three-column grid of the parent comment's images, hidden when the comment has none.
     */
    @BindView(R.id.rcv_grid)
    RecyclerView mRcvGridView;
    private CommentAdapter2 mAdapter;//评论适配器
    private CommentImageAdapter mImageAdapter;
    /**
     * Last result shown in the header; written by showParentComment and by showComments on a
     * first-page load.
     */
    private ReplyCommentResult mResult = null;
    //评论id
    private String commentId;
    private String parentId;
    //所属游戏名称
    private String gameName = "";
    private String gameId = "";
    /**
     * 1-based page number, sent to the presenter as a string; it is incremented before each
     * load-more request.
     */
    private int pageIndex = 1;

    //页面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void reloadFirstPage() {
        // Resetting to 1 makes the next showComments call come with isLoadMore false, so it
        // replaces the list instead of appending. Load-more is switched back on in case an end
        // state or a network error turned it off.
        pageIndex = 1;
        mPresenter.loadComments(commentId, parentId, pageIndex + "", false);
        mAdapter.setEnableLoadMore(true);
    }

    //跳转页面
    @Override
    public void launchActivity(@NonNull Intent message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.startActivity(message);
    }

    @Override
    public void showParentComment(ReplyCommentResult result) {
        // The author shows as "我" only when a user with a non-empty id is stored and that id
        // equals the comment's appuserid. Otherwise the nickname is shown, or "某用户" when the
        // nickname is empty.
        UserDataBean bean = GuardianApplication.getUserData();
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            if (result.getData().getParent().getAppuserid().equals(bean.getId())) {
                mCommentName.setText("我");
            } else {
                if (TextUtils.isEmpty(result.getData().getParent().getNickname())) {
                    mCommentName.setText("某用户");
                } else {
                    mCommentName.setText(result.getData().getParent().getNickname());
                }
            }
        } else {
            if (TextUtils.isEmpty(result.getData().getParent().getNickname())) {
                mCommentName.setText("某用户");
            } else {
                mCommentName.setText(result.getData().getParent().getNickname());
            }
        }

        // The grid is shown and refilled only for a non-empty image list; a null or empty list
        // hides it.
        if (result.getData().getParent().getImglist() != null && result.getData().getParent().getImglist().size() > 0) {
            mRcvGridView.setVisibility(View.VISIBLE);
            mImageAdapter.setNewData(result.getData().getParent().getImglist());
        } else {
            mRcvGridView.setVisibility(View.GONE);
        }
        // An empty vip_name falls back to "VIP0", so such a comment gets the lowest badge instead
        // of keeping the previous one.
        String vip = "";
        if (TextUtils.isEmpty(result.getData().getParent().getVip_name())) {
            vip = "VIP0";
        } else {
            vip = result.getData().getParent().getVip_name();
        }
        updateVipIcon(vip);
        // The avatar is loaded only when an icon URL is present; otherwise the big circle keeps
        // whatever image it already had.
        if (!TextUtils.isEmpty(result.getData().getParent().getIcon())) {
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().
                    loadImage(this, GlideImageConfig.builder().url(result.getData().getParent().getIcon()).cacheStrategy(3).imageView(mRoundImageView.getBigCircleImageView()).build());
        }
        mResult = result;
        mTvParentContent.setText(result.getData().getParent().getContent());
        mTvParentTime.setText(result.getData().getParent().getCreate_time());
        mTvParentUpvoteCount.setText(result.getData().getParent().getThumbs());
        mTvParentCommentCount.setText(result.getData().getParent().getReview());
        mTitle.setText(result.getData().getParent().getGamename() + "的评论");

        // The status is parsed as an integer: 3 shows the original tag, 4 shows the essence tag,
        // and any other number hides the tag but keeps its space (INVISIBLE). A status that is not
        // a number throws NumberFormatException.
        switch (Integer.valueOf(result.getData().getParent().getStatus())) {
            case 3:
                mCommentIvTag.setVisibility(View.VISIBLE);
                mCommentIvTag.setImageResource(R.drawable.comments_original);
                break;
            case 4:
                mCommentIvTag.setVisibility(View.VISIBLE);
                mCommentIvTag.setImageResource(R.drawable.comments_essence);
                break;
            default:
                mCommentIvTag.setVisibility(View.INVISIBLE);
                break;
        }
        // The count comes from the child page's total; for example, a total of 12 shows "12条回复".
        mTvChildCommentCount.setText(result.getData().getChild().getTotal() + "条回复");
        // Puts the reply list's load-more footer into its end state, so this path fills only the
        // header and shows no more pages.
        mAdapter.loadMoreEnd();
    }

    /**
     * Null results are ignored. For a first page (isLoadMore false), this refreshes the same
     * header fields as showParentComment and replaces the reply list. For a later page it only
     * appends the replies and ends the loading state, so the header keeps the first page's data.
     */
    @Override
    public void showComments(ReplyCommentResult result, boolean isLoadMore) {
        Log.e("isloadmore", isLoadMore + "");
        if (result != null) {
            if (!isLoadMore) {
                mResult = result;
                mTvParentContent.setText(result.getData().getParent().getContent());
                mTvParentTime.setText(result.getData().getParent().getCreate_time());
                mTvParentUpvoteCount.setText(result.getData().getParent().getThumbs());
                mTvParentCommentCount.setText(result.getData().getParent().getReview());
                mTitle.setText(result.getData().getParent().getGamename() + "的评论");
                UserDataBean bean = GuardianApplication.getUserData();
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    if (result.getData().getParent().getAppuserid().equals(bean.getId())) {
                        mCommentName.setText("我");
                    } else {
                        if (TextUtils.isEmpty(result.getData().getParent().getNickname())) {
                            mCommentName.setText("某用户");
                        } else {
                            mCommentName.setText(result.getData().getParent().getNickname());
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(result.getData().getParent().getNickname())) {
                        mCommentName.setText("某用户");
                    } else {
                        mCommentName.setText(result.getData().getParent().getNickname());
                    }
                }
                String vip = "";
                if (TextUtils.isEmpty(result.getData().getParent().getVip_name())) {
                    vip = "VIP0";
                } else {
                    vip = result.getData().getParent().getVip_name();
                }
                updateVipIcon(vip);
                if (!TextUtils.isEmpty(result.getData().getParent().getIcon())) {
                    ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().
                            loadImage(this, GlideImageConfig.builder().url(result.getData().getParent().getIcon()).cacheStrategy(3).imageView(mRoundImageView.getBigCircleImageView()).build());
                }
                if (result.getData().getParent().getImglist() != null && result.getData().getParent().getImglist().size() > 0) {
                    mRcvGridView.setVisibility(View.VISIBLE);
                    mImageAdapter.setNewData(result.getData().getParent().getImglist());
                } else {
                    mRcvGridView.setVisibility(View.GONE);
                }
                switch (Integer.valueOf(result.getData().getParent().getStatus())) {
                    case 3:
                        mCommentIvTag.setVisibility(View.VISIBLE);
                        mCommentIvTag.setImageResource(R.drawable.comments_original);
                        break;
                    case 4:
                        mCommentIvTag.setVisibility(View.VISIBLE);
                        mCommentIvTag.setImageResource(R.drawable.comments_essence);
                        break;
                    default:
                        mCommentIvTag.setVisibility(View.INVISIBLE);
                        break;
                }
                mTvChildCommentCount.setText(result.getData().getChild().getTotal() + "条回复");
                // setNewData drops earlier pages, which matches pageIndex having been reset to 1.
                mAdapter.setNewData(result.getData().getChild().getData());
            } else {
                //加载更多时追加数据
                mAdapter.addData((Collection) result.getData().getChild().getData());
                // Clears the loading footer so that the next scroll to the end can ask for the
                // following page.
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Maps the strings "VIP0" to "VIP6" to a badge drawable and a border colour of the same level;
     * any other string leaves both as they were.
     */
    private void updateVipIcon(String vip) {
        switch (vip) {
            case "VIP0":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                mRoundImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                mRoundImageView.setBorderColor(getResources().getColor(R.color.user_icon_bg_vip6));
                break;
            default:
                break;
        }
    }


    //注入依赖
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter, which
        // the rest of the class calls.
        ReplyCommentComponent.builder()
                .appComponent(appComponent)
                .replyCommentModule(new ReplyCommentModule(this))
                .build()
                .inject(this);
    }


    //提示信息
    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showNetworkError() {
        // A load-more request still in flight would leave its footer spinning, so load-more is
        // switched off here; reloadFirstPage switches it back on.
        if (mAdapter.isLoading()) {
            mAdapter.setEnableLoadMore(false);
        }
        showMessage("网络异常");
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("某游戏用户的评论");
        Intent intent = getIntent();
        // id and parentid choose the thread and are reused by every page request; gamename and
        // gameid are used only when sending a reply.
        commentId = intent.getStringExtra("id");
        parentId = intent.getStringExtra("parentid");
        gameName = intent.getStringExtra("gamename");
        gameId = intent.getStringExtra("gameid");
        mPresenter.loadComments(commentId, parentId, pageIndex + "", false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter2(this, R.layout.rcv_reply_comment_item, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomNoMoreView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Keeps load-more off while the first page does not fill the screen, so a short list does
        // not start a request by itself.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mAdapter.setEnableLoadMore(true);
                // The page is incremented before the request. For example, after page 1 the first
                // scroll to the end asks for page 2 with isLoadMore true, so showComments appends.
                pageIndex++;
                mPresenter.loadComments(commentId, parentId, pageIndex + "", true);
            }
        }, mRecyclerView);
        mRcvGridView.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new CommentImageAdapter(this, R.layout.item_comment_image, new ArrayList<>());
        mRcvGridView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Log.e("pos", position + "");
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("code", position);
                // Opens the viewer at the tapped index with the grid's whole list of image URLs;
                // that list must be an ArrayList for the cast to succeed.
                bundle.putStringArrayList("imageuri", (ArrayList<String>) mImageAdapter.getData());
                Intent intent = new Intent(ReplyCommentActivity.this, ViewBigImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_upvpote:
                        // A guest is sent to LoginActivity, and neither the row nor the server is
                        // changed.
                        if (!GuardianApplication.isLoggedIn()) {
                            ReplyCommentActivity.this.launchActivity(new Intent(ReplyCommentActivity.this, LoginActivity.class));
                            return;
                        }
                        // The views are looked up inside the clicked upvote container, so they
                        // belong to the tapped row.
                        ImageView iv = view.findViewById(R.id.iv_upvote);
                        TextView tv = view.findViewById(R.id.tv_upvote_count);
                        // thumb_status 1 means upvoted and 2 means not. The row's model and
                        // visible count flip before the server answers; for example, a count of 5
                        // becomes 4 when the upvote is cancelled. The count is parsed from the
                        // TextView text, so that text must be a plain integer.
                        if (mAdapter.getData().get(position).getThumb_status() == 1) {
                            //已点赞,取消点赞
                            iv.setSelected(false);
                            mAdapter.getData().get(position).setThumb_status(2);
                            tv.setText((Integer.valueOf(tv.getText().toString()) - 1) + "");
                        } else {
                            //未点击,点击
                            iv.setSelected(true);
                            mAdapter.getData().get(position).setThumb_status(1);
                            tv.setText((Integer.valueOf(tv.getText().toString()) + 1) + "");
                        }
                        // The same call is made both to add and to cancel an upvote, and it
                        // carries only the reply id.
                        mPresenter.upvoteComment(mAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        mSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a reply to commentId with the current game and the box text. The box is
                // then cleared and the keyboard hidden straight away, without waiting for the
                // result.
                mPresenter.sendComment(gameName, gameId, "8.0", mSendContent.getText().toString(), "1", commentId, "",
                        "", "1", "");
                mSendContent.setText("");
                KeyboardUtils.hideKeyboard((Context) ReplyCommentActivity.this);
            }
        });
    }


    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                //点击返回
                finish();
                break;
        }
    }

    //关闭页面
    @Override
    public void killMyself() {
        finish();
    }
}
