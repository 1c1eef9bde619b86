/*
 * Renders a game list with two row kinds, chosen by each entity's mStyle. Style 1 is a hot-game
 * card that shows an inline video when the entity has a url and a picture otherwise, plus an
 * opening-time badge. Any other style is a ranked row in which the first three positions get medal
 * artwork. Both kinds share one rule for the action button and the discount label: it depends on
 * the entity's isapp_comment and show_bt fields and on the userType fixed in the constructor.
 * Download and recharge/welfare taps are not handled here; they are registered as child clicks for
 * the adapter's listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreGameAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MoreGameEntity, com.chad.library.adapter.base.BaseViewHolder> {
	private Context context;
	private com.jess.arms.di.component.AppComponent appComponent;
	private ImageLoader imageLoader;
	/**
	 * One decimal place, so a discount of 6.5 prints "6.5" and a discount of 7 prints "7.0".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.0");
	/**
	 * Opening times are formatted with this pattern, and the resulting string is what
	 * DateUtils.isToday and isTomorrow receive, so the pattern must match what they parse.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	/**
	 * Compared only against "1", "2" and "3"; any other value leaves the action button as the
	 * recycled row had it.
	 */
	private String userType;

	/**
	 * context is cast to Activity when sizing videos, and its application must be a
	 * com.jess.arms.base.BaseApplication. Otherwise a ClassCastException is thrown here or during binding.
	 */
	public MoreGameAdapter(Context context, String userType) {
		// The list starts with no data; items are supplied after construction.
		super(null);
		this.context = context;
		this.userType = userType;
		appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
		imageLoader = appComponent.imageLoader();
		setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<MoreGameEntity>() {
			@Override
			protected int getItemType(MoreGameEntity entity) {
				// The view type is the entity's mStyle itself, so it must be one of the values
				// registered below for a layout to exist.
				return entity.getmStyle();
			}
		});
		//为不同的类型绑定不同的布局
		getMultiTypeDelegate().registerItemType(1, R.layout.rcv_home_more_item1)
				.registerItemType(2, R.layout.rcv_home_top_game_item);
	}
	@Override
	protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MoreGameEntity item) {
		// Style 1 gets the hot-game card; every other style falls to the ranked-row branch.
		switch (item.getmStyle()) {
			case 1://普通热门游戏ITEM
				ImageView ivIsFirst = helper.getView(R.id.rcv_essence_isfirst);
				TextView tvVcode = helper.getView(R.id.rcv_essence_vcode);
				LinearLayout serviceLayout = helper.getView(R.id.rcv_game_service_layout);
				TextView tvTime = helper.getView(R.id.rcv_essence_time);
				TextView tvService = helper.getView(R.id.rcv_essence_service);
				RelativeLayout videoAdLayout = helper.getView(R.id.video_ad_layout);
				ImageView ivPic = helper.getView(R.id.img_more_pic);
				// Clears any video view added when this recycled row was last bound, so the row
				// holds at most one player.
				videoAdLayout.removeAllViews();
				String vcode = "";
				if (TextUtils.isEmpty(item.getDataBeanX().getType())) {
					vcode = "";
				} else {
					vcode = "游戏类型：" + item.getDataBeanX().getType();
				}
				String sever = "";
				if (TextUtils.isEmpty(item.getDataBeanX().getServername())) {
					sever = "";
				} else {
					sever = item.getDataBeanX().getServername();
				}
				String strTime = null;
				if (TextUtils.isEmpty(item.getDataBeanX().getOpentime())) {
					strTime = "";
				} else {
					strTime = item.getDataBeanX().getOpentime();
				}

				// A non-empty url means a video: the picture is hidden and a new MyVideoView is
				// added. Its width is the screen width and its height keeps 16:9, so 1080 wide
				// gives 1080*9/16 = 607 in integer division.
				if (!TextUtils.isEmpty(item.getDataBeanX().getUrl())) {//视频地址
					ivPic.setVisibility(View.GONE);
					MyVideoView videoView = new MyVideoView(context);
					// context must be an Activity here, or the cast throws.
					int w = ScreenUtils2.getScreenWidth((Activity) context);
					int h = w * 9 / 16;
					videoView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
					videoView.setUp(item.getDataBeanX().getUrl(), 1, item.getDataBeanX().getGamename());
					videoAdLayout.addView(videoView);
					if (!TextUtils.isEmpty(item.getDataBeanX().getImg())) {
						imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
								GlideImageConfig
										.builder()
										.url(item.getDataBeanX().getImg())
										.cacheStrategy(3)
										.imageView(videoView.thumbImageView)
										.build());
					}
				} else {  //无视频的情况
					ivPic.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(item.getDataBeanX().getImg())) {
						imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
								GlideImageConfig
										.builder()
										.url(item.getDataBeanX().getImg())
										.cacheStrategy(3)
										.imageView(ivPic)
										.build());
					}else{
						// With no image at all, the old drawable is cleared and a default
						// background is shown, so a recycled row's picture does not remain.
						ivPic.setImageDrawable(new BitmapDrawable());
						ivPic.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
					}
				}

				try {
					if (!TextUtils.isEmpty(strTime)) {
						// opentime is read as seconds and multiplied by 1000 to get milliseconds
						// for Date, so "1500000000" becomes 1500000000000.
						Long time = Long.parseLong(strTime) * 1000;
						String times = dateFormat.format(new Date(time));
						// A time falling today shows a badge, the open time and the server name
						// instead of the game type. isfirst "1" picks the first-charge badge
						// image, and anything else picks the plain today badge.
						if (DateUtils.isToday(times)) {
							if (firstValue.equals(item.getDataBeanX().getIsfirst())) {
								ivIsFirst.setImageResource(R.drawable.ic_service_today_bg);
							} else {
								ivIsFirst.setImageResource(R.drawable.ic_service_today2_bg);
							}
							ivIsFirst.setVisibility(View.VISIBLE);
							tvVcode.setVisibility(View.GONE);
							serviceLayout.setVisibility(View.VISIBLE);
							tvTime.setText(times);
							tvService.setText(sever);
						} else if (DateUtils.isTomorrow(times)) {
							ivIsFirst.setImageResource(R.drawable.ic_service_tomorrow_bg);
							ivIsFirst.setVisibility(View.VISIBLE);
							tvVcode.setVisibility(View.GONE);
							serviceLayout.setVisibility(View.VISIBLE);
							tvTime.setText(times);
							tvService.setText(sever);
						} else {
							serviceLayout.setVisibility(View.GONE);
							ivIsFirst.setVisibility(View.GONE);
							tvVcode.setVisibility(View.VISIBLE);
							tvVcode.setText(vcode);
						}
					} else {
						ivIsFirst.setVisibility(View.GONE);
						tvVcode.setVisibility(View.VISIBLE);
						tvVcode.setText(vcode);
						serviceLayout.setVisibility(View.GONE);
					}
				} catch (ParseException e) {
					LogUtils.getInstance();
					LogUtils.log("err==", e.getMessage() + "");
				}

				try {
					// isapp_comment "1" marks a hot-comment entry. For it, the button shows "申请福利"
					// unless show_bt is "0", and a null show_bt counts as not "0", so the button
					// is shown. userType "2" blanks the label with INVISIBLE; other user types get
					// "热评".
					if("1".equals(item.getDataBeanX().getIsapp_comment())){//热评类型
						if(!zeroValue.equals(item.getDataBeanX().getShow_bt())){
							helper.setText(R.id.rcv_essence_recharge, "申请福利");
							helper.setGone(R.id.rcv_essence_recharge, true);
						}else{
							helper.setGone(R.id.rcv_essence_recharge, false);
						}
						if("2".equals(userType)){
							helper.getView(R.id.tv_game_profit).setVisibility(View.INVISIBLE);
						}else{
							helper.setText(R.id.tv_game_profit, "热评");
						}
					}else{
						// frist_discount is a fraction, so "0.65" becomes 6.5 and then "6.5折". A
						// null or non-numeric value throws, and the catch below then leaves the
						// button and label in whatever state they were last bound with.
						double discount = Double.parseDouble(item.getDataBeanX().getFrist_discount()) * 10;
						final String disCount = decimalFormat.format(discount) + "折";
						// userType "1" always sees "充值"; "3" and "2" see "申请福利" only when show_bt
						// is not "0", and "2" also has the discount label hidden.
						if ("1".equals(userType)) {
							helper.setText(R.id.rcv_essence_recharge, "充值");
							helper.setGone(R.id.rcv_essence_recharge, true);
						} else if ("3".equals(userType)) {
							if (!zeroValue.equals(item.getDataBeanX().getShow_bt())) {
								helper.setText(R.id.rcv_essence_recharge, "申请福利");
								helper.setGone(R.id.rcv_essence_recharge, true);
							} else {
								helper.setGone(R.id.rcv_essence_recharge, false);
							}
						} else if ("2".equals(userType)) {
							if (!zeroValue.equals(item.getDataBeanX().getShow_bt())) {
								helper.setText(R.id.rcv_essence_recharge, "申请福利");
								helper.setGone(R.id.rcv_essence_recharge, true);
							} else {
								helper.setGone(R.id.rcv_essence_recharge, false);
							}
							helper.setGone(R.id.tv_game_profit, false);
						}
						// The discount text is set for every user type, including "2", whose label
						// was just hidden.
						helper.setText(R.id.tv_game_profit, disCount);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.getInstance();
					LogUtils.log("", "分类设置出错！！！！！");
				}
				// The placeholder and error image cover slow or failing loads; a blank url sets
				// the default icon directly so recycled rows do not keep an old one.
				if (!TextUtils.isEmpty(item.getDataBeanX().getGameicon())) {
					imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
							GlideImageConfig
									.builder()
									.url(item.getDataBeanX().getGameicon())
									.placeholder(R.mipmap.icon_game_default)
									.errorPic(R.mipmap.icon_game_default)
									.cacheStrategy(3)
									.imageView(helper.getView(R.id.rcv_essence_icon))
									.build());
				} else {
					ImageView iv = helper.getView(R.id.rcv_essence_icon);
					iv.setImageResource(R.mipmap.icon_game_default);
				}

				// Only registers these ids; the adapter's child-click listener receives the taps.
				helper.addOnClickListener(R.id.rcv_essence_download);
				helper.addOnClickListener(R.id.rcv_essence_recharge);
				helper.setText(R.id.tv_more_game_name, item.getDataBeanX().getGamename())
						.setText(R.id.tv_more_game_describe, item.getDataBeanX().getDesc())
						.setText(R.id.rcv_essence_name, item.getDataBeanX().getGamename())
						.setText(R.id.rcv_essence_size, "大小：" + item.getDataBeanX().getSize());
				break;
			default://分类游戏ITEM
				// Ranked rows use the pictures field as their icon, not gameicon.
				if (!TextUtils.isEmpty(item.getDataBeanX().getPictures())) {
					imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
							GlideImageConfig
									.builder()
									.url(item.getDataBeanX().getPictures())
									.placeholder(R.mipmap.icon_game_default)
									.errorPic(R.mipmap.icon_game_default)
									.cacheStrategy(3)
									.imageView(helper.getView(R.id.img_top_game_icon))
									.build());
				} else {
					ImageView iv = helper.getView(R.id.img_top_game_icon);
					iv.setImageResource(R.mipmap.icon_game_default);
				}
				try {
					// Same button and label rule as the style-1 card, applied to this layout's
					// tv_top_game_change and tv_top_game_discount.
					if("1".equals(item.getDataBeanX().getIsapp_comment())){//热评类型
						if(!zeroValue.equals(item.getDataBeanX().getShow_bt())){
							helper.setText(R.id.tv_top_game_change, "申请福利");
							helper.setGone(R.id.tv_top_game_change, true);
						}else{
							helper.setGone(R.id.tv_top_game_change, false);
						}
						if("2".equals(userType)){
							helper.getView(R.id.tv_top_game_discount).setVisibility(View.INVISIBLE);
						}else{
							helper.setText(R.id.tv_top_game_discount, "热评");
						}

					}else{
						double discount = Double.parseDouble(item.getDataBeanX().getFrist_discount()) * 10;
						final String disCount = decimalFormat.format(discount) + "折";
						if ("1".equals(userType)) {
							helper.setText(R.id.tv_top_game_change, "充值");
							helper.setGone(R.id.tv_top_game_change, true);
						} else if ("3".equals(userType)) {
							if (!zeroValue.equals(item.getDataBeanX().getShow_bt())) {
								helper.setText(R.id.tv_top_game_change, "申请福利");
								helper.setGone(R.id.tv_top_game_change, true);
							} else {
								helper.setGone(R.id.tv_top_game_change, false);
							}
						} else if ("2".equals(userType)) {
							if (!zeroValue.equals(item.getDataBeanX().getShow_bt())) {
								helper.setText(R.id.tv_top_game_change, "申请福利");
								helper.setGone(R.id.tv_top_game_change, true);
							} else {
								helper.setGone(R.id.tv_top_game_change, false);
							}
							helper.setGone(R.id.tv_top_game_discount, false);
						}
						helper.setText(R.id.tv_top_game_discount, disCount);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.getInstance();
					LogUtils.log("", "分类设置出错！！！！！");
				}
				//排名 1、2、3
				ImageView ivRank = helper.getView(R.id.img_top_game_ranking);
				TextView tvNumber = helper.getView(R.id.tv_top_game_ranking);
				TextView tvDescribe = helper.getView(R.id.tv_top_game_describe);
				TextView tvDownload = helper.getView(R.id.tv_top_game_download);
				TextView tvChange = helper.getView(R.id.tv_top_game_change);
				RelativeLayout layoutRight = helper.getView(R.id.layout_top_game_right);
				helper.setText(R.id.tv_top_game_name, item.getDataBeanX().getGamename())
						.setText(R.id.tv_top_game_size, item.getDataBeanX().getType() + "/" + item.getDataBeanX().getSize());
				tvDescribe.setText(item.getDataBeanX().getDesc());
				// Ranking follows the row's layout position. Positions 0 to 2 get medal images and
				// coloured backgrounds, and later rows show position + 1, so position 4 shows "5".
				switch (helper.getLayoutPosition()) {
					case 0://设置第一张图
						ivRank.setVisibility(View.VISIBLE);
						tvNumber.setVisibility(View.GONE);
						ivRank.setImageResource(R.drawable.ic_top_game1);
						layoutRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game1));
						tvDownload.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
						tvDescribe.setTextColor(context.getResources().getColor(R.color.white));
						break;
					case 1://设置第二张图
						ivRank.setVisibility(View.VISIBLE);
						tvNumber.setVisibility(View.GONE);
						ivRank.setImageResource(R.drawable.ic_top_game2);
						layoutRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game2));
						tvDownload.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
						tvDescribe.setTextColor(context.getResources().getColor(R.color.white));
						break;
					case 2://设置第三张图
						ivRank.setVisibility(View.VISIBLE);
						tvNumber.setVisibility(View.GONE);
						ivRank.setImageResource(R.drawable.ic_top_game3);
						layoutRight.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game3));
						tvDownload.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
						tvChange.setTextColor(context.getResources().getColor(R.color.recharge_type));
						tvDescribe.setTextColor(context.getResources().getColor(R.color.white));
						break;
					// Every style that the top-three branches change is reset here, because a
					// recycled medal row would otherwise keep its background and colours.
					default://其他的设置样式
						tvDownload.setBackground(context.getResources().getDrawable(R.drawable.charge_tv_bg1));
						tvChange.setBackground(context.getResources().getDrawable(R.drawable.account_tv_bg));
						tvChange.setTextColor(context.getResources().getColor(R.color.public_change_btn));
						tvDescribe.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
						layoutRight.setBackgroundColor(context.getResources().getColor(R.color.white));
						ivRank.setVisibility(View.GONE);
						tvNumber.setVisibility(View.VISIBLE);
						tvNumber.setText("" + (helper.getLayoutPosition() + 1));
						break;
				}
				helper.addOnClickListener(R.id.tv_top_game_change);
				helper.addOnClickListener(R.id.tv_top_game_download);
				break;
		}
	}
	/**
	 * isfirst value that selects the first-charge badge for a today opening.
	 */
	private String firstValue = "1";//首充
	/**
	 * show_bt value that hides the action button; any other value, null included, shows it.
	 */
	private String zeroValue = "0";//不显示充值入口
}
