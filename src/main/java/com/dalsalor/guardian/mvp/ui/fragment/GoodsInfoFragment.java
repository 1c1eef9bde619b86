/*
 * Shows a goods item's screenshots in a horizontal list and its description in a collapsible view.
 * newInstance stores both in the fragment arguments, and initData reads them back, hiding the list
 * when there are no screenshots and opening the full-size image viewer on tap. A touch listener on
 * the list decides on each move whether the parent may intercept, so sideways swipes scroll the
 * screenshots while mostly vertical drags pass to the parent. showMessage only checks for null and
 * displays nothing.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GoodsInfoComponent;
import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.presenter.EmptyPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ScreenshotAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息详情
 */
public class GoodsInfoFragment extends com.jess.arms.base.BaseFragment<EmptyPresenter> implements BlankContract.View2 {

    @BindView(R.id.goods_info_horizontal)
    RecyclerView mHorizontalLayout;
    @BindView(R.id.goods_info_expandable)
    CollapsibleView mTvGameDescShow;
    /**
     * Per instance: filled from the fragment arguments set by newInstance.
     */
    private ArrayList<String> imageUris = new ArrayList<>();
    private String description;
    ScreenshotAdapter imageAdapter;
    /**
     * Raw screen coordinates of the previous touch event, -1 until the first ACTION_DOWN.
     */
    int lastX = -1;
    int lastY = -1;
    public GoodsInfoFragment() {
        // Required empty public constructor
    }
    /**
     * The screenshot list is copied into the fragment arguments; a null screenList throws on
     * copy.
     */
    public static GoodsInfoFragment newInstance(List<String> screenList,String desc) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("imageUris", new ArrayList<>(screenList));
        args.putString("description", desc);
        // Arguments are kept by the framework when the fragment is recreated, which is why
        // initData reads the values from them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_info, container, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields null, which the check below treats the same as an empty list.
            imageUris = args.getStringArrayList("imageUris");
            description = args.getString("description");
        }
        // An empty or null description leaves the view's own default text.
        if (!TextUtils.isEmpty(description))mTvGameDescShow.setText(description);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalLayout.setLayoutManager(manager);
        if (imageUris!=null&&imageUris.size()>0){
            String list[] = new String[imageUris.size()];
            for(int i = 0; i < imageUris.size(); i++){
                list[i] = imageUris.get(i);
            }
            imageAdapter=new ScreenshotAdapter(getActivity(),R.layout.screen_item,imageUris);
            mHorizontalLayout.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped position as "code" and the whole list as "imageuri", along
                    // with a fixed "selet" value.
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("selet", 2);
                    mBundle.putInt("code", position);
                    mBundle.putStringArrayList("imageuri", imageUris);
                    Intent intent = new Intent(getActivity(), ViewBigImageActivity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });
        }else {
            mHorizontalLayout.setVisibility(View.GONE);
        }
        mHorizontalLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // At the start of a gesture the parent is barred from intercepting, so the
                        // list gets the first moves.
                        mHorizontalLayout.getParent().requestDisallowInterceptTouchEvent(true);
                        lastX = x;
                        lastY = y;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // For example, a step of dx = 30, dy = 10 keeps the gesture in the list,
                        // while dx = 5, dy = 20 lets the parent take over; ties go to the list.
                        int dx = x - lastX;
                        int dy = y - lastY;
                        // Keep horizontal drags inside the list, hand vertical drags to the parent
                        if (Math.abs(dx) + 0 >= Math.abs(dy) + 0) {
                            mHorizontalLayout.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            mHorizontalLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        // Updated on every move, so each comparison uses the step since the
                        // previous event rather than since the press.
                        lastX = x;
                        lastY = y;
                    }
                    default:
                        break;
                }
                // Returning false lets the RecyclerView handle the same events for scrolling and
                // item clicks.
                return false;
            }
        });
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GoodsInfoComponent.builder()
                .appComponent(appComponent)
                .goodsInfoModule(new GoodsInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only enforces a non-null message; nothing is shown to the user.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void killMyself() {

    }
}
