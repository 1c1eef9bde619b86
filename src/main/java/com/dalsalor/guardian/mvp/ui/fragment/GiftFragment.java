/*
 * Lists a game's gift packs and lets the user claim one. initData sets up the list and asks
 * GiftPresenter for the gifts of gameId; showGifts fills the shared giftList, or tells the host
 * GameInfoActivity when there are none. A claim tap calls receiveGift and updates the tapped row
 * at once. showGiftCode shows a returned code in a popup that copies it to the clipboard and dims
 * the window while open, and showReceived reloads the list.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.GiftComponent;
import com.dalsalor.guardian.di.module.GiftModule;
import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GiftAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends com.jess.arms.base.BaseFragment<GiftPresenter> implements GiftContract.GiftView {

    private GiftAdapter giftAdapter;
    @BindView(R.id.rcv_kaifu)
    RecyclerView mRcvKaifu;
    /**
     * The gameId passed to newInstance for this instance.
     */
    private String gameId;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.collapsible_btn)
    LinearLayout mCollapsibleBtn;
    View rootView;
    private PopupWindow popupWindow;
    private View popupContentView;
    /**
     * The list the adapter shows; showGifts refills this same list and the click handler reads
     * items from it by position.
     */
    private List<GiftResult.DataBean> giftList = new ArrayList<>();
    /**
     * One decimal place, so 0.225 × 100 is shown as "22.5".
     */
    DecimalFormat percentFormat = new DecimalFormat("0.0");


    public static GiftFragment newInstance(String gameIds) {
        GiftFragment instance = new GiftFragment();
        // Set directly rather than through arguments, so a fragment re-created by the system has a
        // null gameId.
        instance.gameId = gameIds;

        return instance;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kaifu, container, false);
        return rootView;
    }

    /**
     * Reloads the list for this instance's gameId.
     */
    @Override
    public void showReceived() {
        mPresenter.getGiftList(gameId);
    }

    /**
     * Sets the alpha of the whole activity window; showGiftCode uses 0.5 while its popup is open
     * and 1 when it closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.string_gameinfo_gift_title);
        mCollapsibleBtn.setVisibility(View.GONE);
        mRcvKaifu.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftAdapter = new GiftAdapter(getActivity(), R.layout.rcv_gameinfo_gift_item, giftList);
        mRcvKaifu.setAdapter(giftAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView must come first.
        giftAdapter.bindToRecyclerView(mRcvKaifu);
        giftAdapter.setEmptyView(R.layout.rcv_empty_view);

        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_gift_right://点击领取礼包
                        if (GuardianApplication.isLoggedIn()) {  //判断是否登录
                            // A status of 1 marks a gift already claimed and a number of "0" one
                            // with none left; only otherwise is a claim sent.
                            if (giftList.get(position).getStatus() == 1) {
                                ToastUtils.show(getActivity().getApplicationContext(), "你已领取了该礼包");
                            } else if ("0".equals(giftList.get(position).getNumber())) {
                                ToastUtils.show(getActivity().getApplicationContext(), "手慢咯,该礼包已被领完");
                            } else {
                                // The claim is sent and the row below is marked claimed right
                                // away, without waiting for the result.
                                mPresenter.receiveGift(giftList.get(position).getId());//领取

                                // Both views are looked up inside the tapped child, so they must
                                // be its descendants in the item layout.
                                TextView getTV = (TextView) view.findViewById(R.id.tv_gameinfo_gift);
                                TextView tvNum = (TextView) view.findViewById(R.id.tv_game_residue);
                                getTV.setText("已领取");
                                view.setSelected(true);//已领取
                                //剩余数量
                                String total = TextUtils.isEmpty(giftList.get(position).getTotal()) ? "0" : giftList.get(position).getTotal();
                                String number = TextUtils.isEmpty(giftList.get(position).getNumber()) ? "0" : giftList.get(position).getNumber();
                                // Remaining share from the loaded number and total, each read as
                                // "0" when empty: number "45" of total "200" gives 0.225, shown as
                                // "22.5%". Both strings must parse as floats.
                                Float num = (Float.parseFloat(number) / Float.parseFloat(total));
                                tvNum.setText(percentFormat.format(num * 100) + "%");
                            }
                        } else {//没有登录
                            // Logged-out users are sent to login and nothing is claimed.
                            Intent intent = new Intent(getActivity(), com.dalsalor.guardian.mvp.ui.activity.LoginActivity.class);
                            GiftFragment.this.launchActivity(intent);
                        }
                        break;
                }
            }
        });
        // Requested last, after the adapter and click handler are in place, so showGifts can fill
        // the adapter.
        mPresenter.getGiftList(gameId);
    }

    @Override
    public void showGiftCode(final BaseMesgResult result) {
        // A null result shows nothing.
        if (result != null) {
            popupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_gift_tips, null);
            TextView ensureBtn = (TextView) popupContentView.findViewById(R.id.btn_ensure);
            TextView giftBtn = (TextView) popupContentView.findViewById(R.id.tv_gift);
            giftBtn.setText("礼包码 ：" + result.getData());
            ensureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below Honeycomb the older text clipboard is used; newer versions set a
                    // plain-text ClipData with no label.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager cmb = ((ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE));
                        cmb.setText(result.getData()); // 复制到粘贴板
                    } else {
                        android.content.ClipboardManager clip = ((android.content.ClipboardManager) getActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE));
                        ClipData clipData = ClipData.newPlainText(null, result.getData());
                        clip.setPrimaryClip(clipData);
                    }
                    Toast.makeText(getActivity().getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();

                    // Dismissing runs the listener below, which restores the window alpha.
                    popupWindow.dismiss();
                }
            });
            // The popup is 80% of the screen width, wraps its height and takes focus.
            popupWindow = new PopupWindow(popupContentView,
                    (int) (ScreenUtils2.getScreenWidth(getActivity()) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.LeftAnimation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // With outside touch enabled, a background drawable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Restores full alpha however the popup closes: the copy button, an outside tap or
            // back.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GiftComponent.builder().appComponent(appComponent)
                .giftModule(new GiftModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public void showMessage(String message) {
        // Messages appear as an error-styled Toasty toast.
        es.dmoral.toasty.Toasty.error(getActivity(), message).show();
    }

    @Override
    public void showGifts(List<GiftResult.DataBean> dataBeans) {
        // A non-empty result replaces giftList's contents in place; an empty one leaves the list
        // as it was and needs the host to be a GameInfoActivity.
        if (dataBeans.size() > 0) {//显示礼包的tab
            giftList.clear();
            giftList.addAll(dataBeans);
            giftAdapter.setNewData(giftList);
        } else {//刷新gameinfo的tab
            ((GameInfoActivity) getActivity()).onGiftListEmpty();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
