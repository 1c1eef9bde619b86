/*
 * Lazily created single instance that shows a customer-service popup built from a
 * UserServiceResult.DataBean. Each showService call dismisses a still-showing earlier popup and
 * inflates a fresh layout. It then fills a phone row, up to four qq entries and up to four wechat
 * entries split across two rows each, and a qq group row, hiding what has no data. Every entry is
 * wired to an IntentUtils action that reads data when tapped. The activity is dimmed to alpha 0.5
 * while the popup shows, and the popup's dismiss listener restores alpha 1.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.IntentUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * File descripition: 客服中心
 */
public class ServicePopup {

    private static ServicePopup instance = null;
    /**
     * Holds the popup from the latest showService call; the close button and the next call act on
     * it.
     */
    private CustomPopupWindow popupWindow;


    private ServicePopup() {
    }

    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static ServicePopup getInstance() {
        if (instance == null) {
            synchronized (ServicePopup.class) {
                if (instance == null) {
                    instance = new ServicePopup();
                }
            }
        }

        return instance;
    }

    /**
     * 显示客服信息
     *
     * @param context
     */
    public void showService(final Context context, final UserServiceResult.DataBean data) {
        // Null data returns before any dimming or dismissing, so an earlier popup stays as it was.
        if (data == null) {
            return;
        }

        // Dismissing the old popup runs its dismiss listener, which resets alpha to 1 before this
        // call dims again.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        // A new view tree is inflated on every call, so no view state carries over from an earlier
        // popup.
        View contentView = View.inflate(context, R.layout.pop_kefu, null);
        AutoLinearLayout ll_phone = contentView.findViewById(R.id.ll_phone);  //电话
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);  //电话号码

        AutoLinearLayout ll_qq = contentView.findViewById(R.id.ll_qq);  //qq布局
        AutoLinearLayout layout_qq1 = contentView.findViewById(R.id.layout_qq1);  //qq1布局
        TextView tv_qq_num1 = contentView.findViewById(R.id.tv_qq_num1);  //qq号码1
        TextView tv_qq_time1 = contentView.findViewById(R.id.tv_qq_time1);  //qq时间1
        AutoLinearLayout layout_qq2 = contentView.findViewById(R.id.layout_qq2);  //qq2布局
        TextView tv_qq_num2 = contentView.findViewById(R.id.tv_qq_num2);  //qq号码2
        TextView tv_qq_time2 = contentView.findViewById(R.id.tv_qq_time2);  //qq时间2

        AutoLinearLayout ll_qq2 = contentView.findViewById(R.id.ll_qq2);  //qq布局2
        AutoLinearLayout layout_qq3 = contentView.findViewById(R.id.layout_qq3);  //qq3布局
        TextView tv_qq_num3 = contentView.findViewById(R.id.tv_qq_num3);  //qq号码3
        TextView tv_qq_time3 = contentView.findViewById(R.id.tv_qq_time3);  //qq时间3
        AutoLinearLayout layout_qq4 = contentView.findViewById(R.id.layout_qq4);  //qq4布局
        TextView tv_qq_num4 = contentView.findViewById(R.id.tv_qq_num4);  //qq号码4
        TextView tv_qq_time4 = contentView.findViewById(R.id.tv_qq_time4);  //qq时间4

        AutoLinearLayout ll_weixin = contentView.findViewById(R.id.ll_weixin);  //微信布局
        TextView tv_weixin_num1 = contentView.findViewById(R.id.tv_weixin_num1);  //微信号码1
        TextView tv_weixin_num2 = contentView.findViewById(R.id.tv_weixin_num2);  //微信号码2
        TextView tv_weixin_num3 = contentView.findViewById(R.id.tv_weixin_num3);  //微信号码3
        TextView tv_weixin_num4 = contentView.findViewById(R.id.tv_weixin_num4);  //微信号码4
        TextView tv_weixin_time1 = contentView.findViewById(R.id.tv_weixin_time1);  //微信时间1
        TextView tv_weixin_time2 = contentView.findViewById(R.id.tv_weixin_time2);  //微信时间2
        TextView tv_weixin_time3 = contentView.findViewById(R.id.tv_weixin_time3);  //微信时间3
        TextView tv_weixin_time4 = contentView.findViewById(R.id.tv_weixin_time4);  //微信时间4

        AutoLinearLayout ll_weixin2 = contentView.findViewById(R.id.ll_weixin2);  //微信布局2
        AutoLinearLayout layout_weChat1 = contentView.findViewById(R.id.layout_weChat1);  //微信1布局 2
        AutoLinearLayout layout_weChat2 = contentView.findViewById(R.id.layout_weChat2);  //微信2布局 2
        AutoLinearLayout layout_weChat3 = contentView.findViewById(R.id.layout_weChat3);  //微信3布局 2
        AutoLinearLayout layout_weChat4 = contentView.findViewById(R.id.layout_weChat4);  //微信4布局 2

        AutoLinearLayout ll_qq_group = contentView.findViewById(R.id.ll_qq_group);  //qq群布局
        TextView tv_qq_group = contentView.findViewById(R.id.tv_qq_group);  //qq群号码

        // Index i in these arrays pairs with index i of the data lists, so the loops below fill
        // the views in list order.
        TextView[] tvQqNums = new TextView[]{tv_qq_num1, tv_qq_num2, tv_qq_num3,tv_qq_num4};  //qq号码集合
        TextView[] tvQqTimes = new TextView[]{tv_qq_time1, tv_qq_time2,tv_qq_time3 ,tv_qq_time4};  //qq时间集合

        TextView[] tvWeChatNums = new TextView[]{tv_weixin_num1, tv_weixin_num2, tv_weixin_num3,tv_weixin_num4};  //微信号码集合
        TextView[] tvWeChatTimes = new TextView[]{tv_weixin_time1, tv_weixin_time2,tv_weixin_time3 ,tv_weixin_time4};  //微信时间集合


        // With no phone the whole row is hidden; its click listener is still set below, but a GONE
        // view cannot be tapped.
        if (TextUtils.isEmpty(data.getPhone())) {
            ll_phone.setVisibility(View.GONE);
        } else {
            tv_phone.setText("电话:" + data.getPhone());
        }

        // The qq and wechat sections sit in separate try blocks, so an exception in one still lets
        // the other and the qq group row be processed.
        try {

            //qq客服
            if (data.getQqarr() == null || data.getQqarr().size() <= 0) {
                // A null or empty list hides both qq rows and skips all number, time and layout
                // handling.
                ll_qq.setVisibility(View.GONE);
                ll_qq2.setVisibility(View.GONE);
            } else {
                int size = data.getQqarr().size();

                //设置qq客服号码
                for (int i = 0; i < tvQqNums.length; i++) {
                    // Slots past the end of the list get empty text but stay visible; the switch
                    // below hides their layouts.
                    if (data.getQqarr().size() > i) {
                        tvQqNums[i].setText(data.getQqarr().get(i).getQq());
                    } else {
                        tvQqNums[i].setText("");
                    }
                }

                //设置qq时间
                for (int i = 0; i < tvQqTimes.length; i++) {
                    // A time view is hidden when its slot has no entry or the entry's onlinetime
                    // is empty.
                    if (data.getQqarr().size() > i && !TextUtils.isEmpty(data.getQqarr().get(i).getOnlinetime())) {
                        tvQqTimes[i].setText(data.getQqarr().get(i).getOnlinetime());
                    } else {
                        tvQqTimes[i].setVisibility(View.GONE);
                    }
                }

                // Trims layouts by count: with 1 entry layout_qq2 and the second row are hidden,
                // with 2 the second row and layout_qq4, with 3 only layout_qq4. With 4 or more
                // everything stays, and entries past the fourth are never shown.
                switch (size) {
                    case 1:
                        layout_qq2.setVisibility(View.GONE);
                        ll_qq2.setVisibility(View.GONE);
                        break;
                    case 2:
                        ll_qq2.setVisibility(View.GONE);
                        layout_qq4.setVisibility(View.GONE);
                        break;
                    case 3:
                        layout_qq4.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }

        } catch (Exception e) {
            // Failures are logged, and the popup is still built with whatever qq views were
            // already set.
            LogUtils.log("", "获取QQ客服异常");
        }

        // Any exception in this block is caught without logging, and the views keep whatever state
        // they had reached.
        try {
            //微信客服
            if (data.getWechatarr() == null || data.getWechatarr().size() <= 0) {
                ll_weixin.setVisibility(View.GONE);
                ll_weixin2.setVisibility(View.GONE);
            } else {
                int size = data.getWechatarr().size();

                //设置微信号码
                for (int i = 0; i < tvWeChatNums.length; i++) {
                    // Unlike the qq slots, missing wechat numbers are hidden rather than blanked.
                    if (data.getWechatarr().size() > i) {
                        tvWeChatNums[i].setText(data.getWechatarr().get(i).getWechat());
                    } else {
                        tvWeChatNums[i].setVisibility(View.GONE);
                    }
                }

                //设置微信时间
                for (int i = 0; i < tvWeChatTimes.length; i++) {
                    if (data.getWechatarr().size() > i && !TextUtils.isEmpty(data.getWechatarr().get(i).getOnlinetime())) {
                        tvWeChatTimes[i].setText(data.getWechatarr().get(i).getOnlinetime());
                    } else {
                        tvWeChatTimes[i].setVisibility(View.GONE);
                    }
                }

                // With 1 entry layout_weChat2 and the second row are hidden, with 2 only the
                // second row, with 3 only layout_weChat4; with 4 or more all stay.
                switch (size) {
                    case 1:
                        layout_weChat2.setVisibility(View.GONE);
                        ll_weixin2.setVisibility(View.GONE);
                        break;
                    case 2:
                        ll_weixin2.setVisibility(View.GONE);
                        break;
                    case 3:
                        layout_weChat4.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }

        // The group number shown here comes from getQqgroup, while tapping the row uses
        // getGoupkey.
        if (TextUtils.isEmpty(data.getQqgroup())) {
            ll_qq_group.setVisibility(View.GONE);
        } else {
            tv_qq_group.setText(data.getQqgroup());
        }

        contentView.findViewById(R.id.btn_service_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whatever popupWindow holds when tapped, which is this call's popup
                // unless a later call has replaced it.
                popupWindow.dismiss();
            }
        });

        // Each qq layout opens the entry at its own fixed index, here 0, read from data at tap
        // time.
        layout_qq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openQqChat((Activity) context, data.getQqarr().get(0).getQq());
            }
        });

        layout_qq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openQqChat((Activity) context, data.getQqarr().get(1).getQq());
            }
        });

        layout_qq3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openQqChat((Activity) context, data.getQqarr().get(2).getQq());
            }
        });

        layout_qq4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openQqChat((Activity) context, data.getQqarr().get(3).getQq());
            }
        });

        // Looks the row up again by id and dials data.getPhone() through IntentUtils.
        contentView.findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.callPhone((Activity) context, data.getPhone());
            }
        });

        contentView.findViewById(R.id.ll_qq_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty group key shows a failure toast instead of trying to join.
                if (!TextUtils.isEmpty(data.getGoupkey())) {
                    IntentUtils.joinQqGroup((Activity) context, data.getGoupkey());
                } else {
                    ToastUtils.showToast(context.getApplicationContext(), "添加QQ群失败");
                }
            }
        });

        // The wechat layouts likewise pass the entry at their fixed index, read when tapped.
        layout_weChat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWechat((Context) (Activity) context, data.getWechatarr().get(0).getWechat());
            }
        });

        layout_weChat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWechat((Context) (Activity) context, data.getWechatarr().get(1).getWechat());
            }
        });

        layout_weChat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWechat((Context) (Activity) context, data.getWechatarr().get(2).getWechat());
            }
        });

        layout_weChat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openWechat((Context) (Activity) context, data.getWechatarr().get(3).getWechat());
            }
        });

        // Dimming happens only after all views are filled, just before the popup is built and
        // shown.
        WindowUtils.setBackgroundAlpha((Activity) context, 0.5f);
        // Wrap-sized, focusable, with outside touch enabled and an empty BitmapDrawable as
        // background; the width is overridden just after.
        popupWindow = CustomPopupWindow.builder()
                .animationStyle(R.style.LeftAnimation)
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isHeightWrap(true)
                .isWidthWrap(true)
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null))
                .build();
        // Nine tenths of the screen width in integer math, for example 1080 gives 972, replacing
        // the wrap width.
        popupWindow.setWidth(ScreenUtils2.getScreenWidth((Activity) context) * 9 / 10);

        popupWindow.show();

        // Registered after show; restores full opacity whenever this popup closes, including when
        // a later call dismisses it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha((Activity) context, 1f);
            }
        });

    }
}
