/*
 * Binds a home-screen feed of HomeEntity rows to a RecyclerView, picking a layout from each
 * entity's numeric type and a binder for that type in convert. Most section types hand the row to
 * a holder or section class and attach an ItemClickListener. The listener's position argument
 * decides between opening MoreGameActivity for the section's platform and opening GameInfoActivity
 * for the tapped game; header taps also send a click statistic. Hot-game and advertise rows are
 * bound here directly through the shared ImageLoader. A recharge status read from preferences at
 * construction can hide the hot-game discount labels, and on a grid every row takes the full
 * width.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.statistics.Statistics;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.holder.BestHolder;
import com.dalsalor.guardian.mvp.ui.holder.HomeCardSection;
import com.dalsalor.guardian.mvp.ui.holder.HomeGirlMostSection;
import com.dalsalor.guardian.mvp.ui.holder.HomePopularNewSection;
import com.dalsalor.guardian.mvp.ui.holder.ItemClickListener;
import com.dalsalor.guardian.mvp.ui.holder.LowSpendHolder;
import com.dalsalor.guardian.mvp.ui.holder.MostPlayHolder;
import com.dalsalor.guardian.mvp.ui.holder.StrategyHolder;
import com.dalsalor.guardian.mvp.ui.holder.VideoHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class HomeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeEntity,BaseViewHolder> {


    /**
     * Used both as the start point of every Intent built in the click listeners and as the context
     * passed to the holders and to Statistics.
     */
    private Context context;
    /**
     * Taken from the application in the constructor; it supplies the image loader, the
     * current-activity lookup used as the Glide context, and the application used as a fallback
     * context.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Shared by every hot-game bind; the "0.0" pattern always prints exactly one decimal.
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    /**
     * Read once in the constructor and never reassigned, so a later change to the stored
     * preference only takes effect in a newly built adapter; only the value "2" changes the
     * layout, by hiding the hot-game discount labels.
     */
    private String rechargeStatus;



    /**
     * The list is handed to the base adapter as its data; the multi-type delegate must be
     * installed before any item is bound, which is why it is set up here.
     */
    public HomeAdapter(Context context,List list){
        super(list);
        this.context = context;

        // The application context must be an instance of com.jess.arms.base.BaseApplication, or this cast
        // throws ClassCastException when the adapter is built.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        // Kept in a field so each image bind reuses one loader instead of asking the component
        // again.
        imageLoader = appComponent.imageLoader();

        // Read through the global app context rather than the passed-in context, so the value does
        // not depend on which screen built the adapter.
        rechargeStatus = PreferenceUtils.getString(AppUtils.getContext(),"rechargeStatus");

        // The view type of each row is whatever number the entity carries, so an entity whose type
        // has no registered layout cannot be inflated by the delegate.
        setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<HomeEntity>() {
            @Override
            protected int getItemType(HomeEntity HomeEntity) {
                return HomeEntity.getType();
            }

        });

        // Maps each type number to a layout. Types 5, 6, 8, 9, 10, 11, 12 and 17 all share
        // home_item_list, so convert's switch, not the layout, tells them apart. Types 15, 4, 3
        // and 16 have no case in convert and keep only the content their layouts inflate.
        getMultiTypeDelegate().registerItemType(15,R.layout.view_home_diviler_line)//分割线
                .registerItemType(4, R.layout.view_home_title)
                .registerItemType(3,R.layout.rcv_home_popular_new_item)

                .registerItemType(14, R.layout.view_home_advertise)
                .registerItemType(5, R.layout.home_item_list)
                .registerItemType(6,R.layout.home_item_list)
                .registerItemType(8,R.layout.home_item_list)
                .registerItemType(9,R.layout.home_item_list)
                .registerItemType(10,R.layout.home_item_list)
                .registerItemType(13,R.layout.view_home_hot_tv)//热门游戏
                .registerItemType(11,R.layout.home_item_list)
                .registerItemType(12,R.layout.home_item_list)
                .registerItemType(17,R.layout.home_item_list)
                .registerItemType(16,R.layout.item_video_layout);

    }

    /**
     * Reports a click on a section header with the section's first platform key and name; called
     * just before the matching MoreGameActivity launch so the statistic and the navigation use the
     * same key.
     */
    private void trackPlatform(HomeEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", entity.getData().getPlatekey());
        map.put("name", entity.getData().getPlatename());

        Statistics.trackClick(context, 6, map);
    }

    /**
     * Same as trackPlatform but reports the second key and name, used only by the BestHolder tab
     * click, which opens the second platform.
     */
    private void trackPlatformSecond(HomeEntity entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", entity.getData().getPlatekey2());
        map.put("name", entity.getData().getPlatename2());

        Statistics.trackClick(context, 6, map);
    }

    /**
     * Shows the first list entry's image in the advertise slot; the entity must carry at least one
     * list entry, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private void loadAdvertise(BaseViewHolder helper,HomeEntity entity){
        String advertiseUrl =  entity.getData().getList().get(0).getImg();


        // Uses the current activity as the image request's context when one exists and falls back
        // to the application otherwise, so loading still works when no activity is tracked. A
        // failed or pending load shows the default game icon.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                        appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(advertiseUrl)
                        .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3).imageView((ImageView) helper.getView(R.id.home_advertise_img)).build());

    }

    /**
     * Called for each visible row. Each holder-backed case builds a new holder around this row's
     * view holder, binds the entity, and attaches a listener that captures the same entity, so a
     * click always refers to the row as it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeEntity entity) {
        // The switch uses the view type, which the delegate took from entity.getType(), so the
        // case numbers must match those registered in the constructor.
        switch (helper.getItemViewType()){
            case 13: //热门游戏
                bindHotGames(helper,entity);
                break;
            case 14://广告位
                loadAdvertise(helper,entity);
                break;
            case 6:
                // Type 6 only reacts to the title click; any other position reported by
                // VideoHolder is ignored here.
                VideoHolder videoHolder = new VideoHolder(context,helper);
                videoHolder.bind(entity);
                videoHolder.setClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        // The title click opens the section's full list, passing the first
                        // platform key, name and the section style as extras.
                        if (position == VideoHolder.TITLE_CLICK) {
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);

                        }
                    }
                });
                break;
            case 5:
                // Type 5 splits clicks in two: the title opens the platform list, and any other
                // position treats item as a ListBean for one game.
                MostPlayHolder mostPlayHolder = new MostPlayHolder(context,helper);
                mostPlayHolder.bind(entity);
                mostPlayHolder.setClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == MostPlayHolder.TITLE_CLICK){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.log("xxx",item+"");
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            // The game id is turned into a String with "" + so GameInfoActivity
                            // always receives it as a string extra; platformid is fixed to "0" for
                            // every launch from this screen.
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            case 8:
                // Type 8 uses the section's TYPE_HEADER constant instead of a title-click
                // constant; otherwise the flow matches type 5.
                HomeGirlMostSection girlMostSection = new HomeGirlMostSection(context,helper);
                girlMostSection.bind(entity);
                girlMostSection.setListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == HomeGirlMostSection.TYPE_HEADER){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.log("xxx",item+"");
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            case 9:
                // Type 9 follows the same split: the title click opens MoreGameActivity, and other
                // positions open GameInfoActivity for the tapped ListBean.
                LowSpendHolder lowSpendHolder = new LowSpendHolder(context,helper);
                lowSpendHolder.bind(entity);
                lowSpendHolder.setClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == LowSpendHolder.TITLE_CLICK){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.log("xxx",item+"");
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            case 10:
                // Type 10 is the only holder with three outcomes: title, a tab for the second
                // platform, and a game tap.
                BestHolder bestHolder = new BestHolder(context,helper);
                bestHolder.bind(entity);
                bestHolder.setClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == BestHolder.CLICK_TITLE){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                        }else if (position == BestHolder.CLICK_TAB) {
                            trackPlatformSecond(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey2());
                            intent.putExtra("name", entity.getData().getPlatename2());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;

            case 11:
                // Type 11 tracks and opens the platform on a title click; other positions open the
                // game's details.
                StrategyHolder strategyHolder = new StrategyHolder(context,helper);
                strategyHolder.bind(entity);
                strategyHolder.setClickListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == StrategyHolder.TITLE_CLICK){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            case 12:
                // Type 12 matches type 8, comparing the position with the section's own
                // TYPE_HEADER constant.
                HomeCardSection cardSection = new HomeCardSection(context,helper);
                cardSection.bind(entity);

                cardSection.setListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == HomeCardSection.TYPE_HEADER){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.log("xxx",item+"");
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon",((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName",((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            case 17:
                // Type 17 adds an advertise branch between the header and game branches, so the
                // order of these checks decides which cast is used on item.
                HomePopularNewSection popularNewSection = new HomePopularNewSection(context,helper);
                popularNewSection.bind(entity);
                popularNewSection.setListener(new ItemClickListener() {
                    @Override
                    public void onClick(View view, Object item, int position) {
                        if (position == HomePopularNewSection.TYPE_HEADER){
                            trackPlatform(entity);
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            intent.putExtra("key", entity.getData().getPlatekey());
                            intent.putExtra("name", entity.getData().getPlatename());
                            intent.putExtra("style", entity.getData().getStyle());
                            UiUtils.startActivity(intent);
                            LogUtils.getInstance();
                            LogUtils.log("xxx",item+"");
                        }else if (position == HomePopularNewSection.TYPE_ADVERTISE){
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.AdvertiseImgBean)item).getClassifygameid());
                            intent.putExtra("gameIcon","");
                            intent.putExtra("gameName","");
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }else {
                            LogUtils.getInstance();
                            LogUtils.log("xxx",((HomeDataResult.DataBean.ListBean)item).getClassifygameid()+"");
                            Intent intent = new Intent(context, GameInfoActivity.class);
                            intent.putExtra("gameId",""+((HomeDataResult.DataBean.ListBean)item).getClassifygameid());
                            intent.putExtra("gameIcon", ((HomeDataResult.DataBean.ListBean)item).getGameicon());
                            intent.putExtra("gameName", ((HomeDataResult.DataBean.ListBean)item).getGamename());
                            intent.putExtra("platformid","0");

                            UiUtils.startActivity(intent);
                        }
                    }
                });
                break;
            // Types 15, 4, 3 and 16 reach this branch and are left as inflated.
            default:
                break;
        }
    }

    /**
     * Binds the two hot-game slots from the first two list entries, plus a "more" link for the
     * whole platform. An empty list hides both slots, one entry shows only the first, and entries
     * past the second are ignored.
     */
    void bindHotGames(BaseViewHolder helper, final HomeEntity entity){
        // setGone shows the view when the flag is true and hides it with GONE otherwise, so a slot
        // with no entry takes no space and cannot be clicked.
        helper.setGone(R.id.home_hot_game_layout,entity.getData().getList().size() > 0);
        helper.setGone(R.id.home_hot_game2_layout,entity.getData().getList().size() > 1);

        // The entry is read at click time, not at bind time; the slot is only visible when the
        // entry exists, which keeps get(0) in range.
        helper.getView(R.id.home_hot_game_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId",""+entity.getData().getList().get(0).getClassifygameid());
                intent.putExtra("gameIcon",entity.getData().getList().get(0).getGameicon());
                intent.putExtra("gameName",entity.getData().getList().get(0).getGamename());
                intent.putExtra("platformid","0");

                UiUtils.startActivity(intent);
            }
        });

        // get(1) is only reachable when the second slot is visible, that is when the list has at
        // least two entries.
        helper.getView(R.id.home_hot_game2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId",""+entity.getData().getList().get(1).getClassifygameid());
                intent.putExtra("gameIcon",entity.getData().getList().get(1).getGameicon());
                intent.putExtra("gameName",entity.getData().getList().get(1).getGamename());
                intent.putExtra("platformid","0");

                UiUtils.startActivity(intent);
            }
        });

        // Opens the platform list without sending a click statistic, unlike the section headers in
        // convert.
        helper.getView(R.id.home_hot_more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreGameActivity.class);
                intent.putExtra("key", entity.getData().getPlatekey());
                intent.putExtra("name", entity.getData().getPlatename());
                intent.putExtra("style", entity.getData().getStyle());
                UiUtils.startActivity(intent);
            }
        });

        // Only indices 0 and 1 do any work, because the slots exist for those two positions only.
        for (int i = 0;i<entity.getData().getList().size();i++){


            if (i<2){
                // Parsed even when the hot-review label below replaces the discount; null or
                // non-numeric text gives an empty label. Example: "0.65" times 10 gives 6.5,
                // formatted "6.5折"; "0.7" gives 7.0, formatted "7.0折", because the pattern keeps
                // one decimal.
                String d = "";
                try {
                    double douD = Double.parseDouble(entity.getData().getList().get(i).getFrist_discount())*10;
                    d = discountFormat.format(douD) + "折";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A "1" in the app-comment flag shows the hot-review label instead of the
                // discount; any other value, including null, falls back to the parsed discount,
                // which may be empty.
                String discountStr = null;

                if ("1".equals(entity.getData().getList().get(i).getIsapp_comment())){
                    discountStr = "热评";
                }else {
                    discountStr = d;
                }

                // The first entry fills the views with no numeric suffix; the second fills the
                // views ending in 2.
                if (i == 0) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                                    appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(entity.getData().getList().get(i).getGameicon())
                                    .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3).imageView((ImageView) helper.getView(R.id.home_hot_icon_img)).build());

                    // Size and type are joined with a slash, for example a size of "1.2G" and type
                    // "RPG" give "1.2G/RPG"; a null on either side shows as "null".
                    helper.setText(R.id.home_hot_name_tv,entity.getData().getList().get(i).getGamename())
                            .setText(R.id.home_hot_size_tv,entity.getData().getList().get(i).getSize()+"/"+entity.getData().getList().get(i).getType())
                            .setText(R.id.home_hiot_discount_tv,discountStr);

                    // Only the value "2" has an effect, and it hides the label with
                    // setVisible(false), which keeps its space; "1", "3" and any other value leave
                    // it visible.
                    if (!TextUtils.isEmpty(rechargeStatus)){
                        switch (rechargeStatus){
                            case "2":
                                helper.setVisible(R.id.home_hiot_discount_tv,false);
                                break;
                            case "3":
                                break;
                            case "1":
                                break;
                            default:
                                break;
                        }
                    }
                }else if (i == 1){
                    // Same bind as the first slot, aimed at the second slot's icon, name, size and
                    // discount views.
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                                    appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(entity.getData().getList().get(i).getGameicon())
                                    .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3).imageView((ImageView) helper.getView(R.id.home_hot_icon2_img)).build());

                    helper.setText(R.id.home_hot_name2_tv,entity.getData().getList().get(i).getGamename())
                            .setText(R.id.home_hot_size2_tv,entity.getData().getList().get(i).getSize()+"/"+entity.getData().getList().get(i).getType())
                            .setText(R.id.home_hot_discount2_tv,discountStr);

                    // Applies the same recharge rule to the second slot's discount label.
                    if (!TextUtils.isEmpty(rechargeStatus)){
                        switch (rechargeStatus){
                            case "2":
                                helper.setVisible(R.id.home_hot_discount2_tv,false);
                                break;
                            case "3":
                                break;
                            case "1":
                                break;
                            default:
                                break;
                        }
                    }
                }


            }
        }
    }

    /**
     * Sets span sizes only when the RecyclerView uses a GridLayoutManager; with any other layout
     * manager the rows are laid out as the manager decides.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager =recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
           // Every row, listed type or not, returns the full span count, so each row fills the
           // grid's width and the grid lays out one row per line.
           gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
               @Override
               public int getSpanSize(int position) {
                   // getItemViewType reads the entity's type through the multi-type delegate, the
                   // same value convert switches on.
                   switch (getItemViewType(position)) {
                       case 15:
                       case 4:
                       case 14:
                       case 6:
                       case 9:
                       case 12:
                       case 8:
                       case 10:
                       case 13:
                       case 11:
                       case 5:
                       case 3:
                           return gridManager.getSpanCount();
                       // Unlisted types, such as 16 and 17, also get the full width.
                       default:
                           return gridManager.getSpanCount();
                   }
               }
           });
        }
    }

}
