/*
 * Shows a search screen where the user enters a keyword and sees matching hot-comment results in a
 * two-column grid. A search can start from the keyboard's search action or from the search button.
 * Both read the text field, put a fixed default keyword in its place when it is empty, and ask the
 * presenter to search. The presenter answers through showSearchHotComments or showEmpty. Both of
 * these change the dataList that was handed to the adapter, then notify the adapter. Tapping an
 * item opens GameInfoActivity with that item's details as extras.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.SearchHotCommentComponent;
import com.dalsalor.guardian.di.module.SearchHotCommentModule;
import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.ui.adapter.SearchHotCommentAdapter;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchHotCommentActivity extends BaseActivity<HotCommentSearchPresenter> implements SearchHotCommentContract.View {
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.btn_public_edit_search)
    ImageView mBtnPublicEditSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    @BindView(R.id.search_err_tv)
    TextView mSearchErr;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    /**
     * The one list given to the adapter at construction; it is cleared and refilled in place and
     * never swapped for a new list.
     */
    private List<SearchHotCommentResult.DataBean> dataList;
    private SearchHotCommentAdapter adapter;
    /**
     * Holds the keyword most recently sent to the presenter; both search paths overwrite it before
     * calling.
     */
    private String searchKeyword;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain every id in the @BindView fields, because the generated
        // binding requires each of them.
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("搜索游戏");
        dataList = new ArrayList<>();
        adapter = new SearchHotCommentAdapter(dataList);
        // Span count 2 puts two results on each row.
        mRcvSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mRcvSearch.setAdapter(adapter);
        //回车键点击搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        // An empty field does not cancel the search; the fixed default keyword is
                        // searched instead.
                        searchKeyword = "阴阳师";
                    }
                    mPresenter.searchHotComment(searchKeyword);
                    //点击搜索后 关闭软键盘
                    KeyboardUtils.hideSoftInput(mEtSearch);
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // data is cast to DataBean, which matches the element type of the list the adapter
                // was built from; the four extras copy the tapped item's fields under fixed keys.
                Intent intent = new Intent(SearchHotCommentActivity.this,GameInfoActivity.class);
                intent.putExtra("gameId", ((SearchHotCommentResult.DataBean)data).getGameid());
                intent.putExtra("gameIcon", ((SearchHotCommentResult.DataBean)data).getPictures());
                intent.putExtra("gameName", ((SearchHotCommentResult.DataBean)data).getGamename());
                intent.putExtra("platformid", ((SearchHotCommentResult.DataBean)data).getPlatformid());
                SearchHotCommentActivity.this.launchActivity(intent);
            }
        });
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with this activity passed to the module and injects mPresenter,
        // which both search paths call.
        SearchHotCommentComponent.builder()
                .appComponent(appComponent)
                .module(new SearchHotCommentModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showSearchHotComments(List<SearchHotCommentResult.DataBean> result) {
        // A null or empty result changes nothing here, so the previous rows and the error text
        // stay as they were.
        if (result != null && result.size() > 0) {
            dataList.clear();
            dataList.addAll(result);
            adapter.notifyDataSetChanged();
            // Hides the error text that an earlier showEmpty may have shown.
            if (mSearchErr.getVisibility() == View.VISIBLE) {
                mSearchErr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Clears the rows as well as showing the error, so stale results from a previous search do
        // not stay next to the message.
        mSearchErr.setVisibility(View.VISIBLE);
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null, enforcing the @NonNull parameter at run time.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @OnClick({R.id.top_back_btn, R.id.btn_public_edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_public_edit_search:
                // Unlike the keyboard path, this branch leaves the soft keyboard open after
                // starting the search.
                searchKeyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchKeyword = "阴阳师";
                }
                mPresenter.searchHotComment(searchKeyword);
                break;
        }
    }

    @Override
    public void killMyself() {
        // The same as the back button: the screen just finishes.
        finish();
    }
}
