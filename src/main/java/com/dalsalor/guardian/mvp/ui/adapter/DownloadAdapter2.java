/*
 * Binds download-history rows. Type 0 rows show a locally stored download task: its button text,
 * progress bar and size text follow the task's stored status. Type 1 rows show a sub-package
 * record with its name, time, channel and icons. The constructor loads the platforms once into a
 * map keyed by id, which later supplies platform icons. Each type 0 bind builds a listener, picks
 * the initial state from the database row and may re-attach or re-enqueue the download. After
 * that, the button's visible text decides what a click does, and both callbacks and clicks save
 * the task through DownloadTaskManager.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.SingleClickListener;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.DownloadTaskDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.simple.eventbus.EventBus;

/**
 * Both item types are registered with the same layout, so a row's type only decides which branch
 * of convert fills it. Views are recycled between rows, so convert must reset whatever a previous
 * bind may have changed.
 */
public class DownloadAdapter2 extends BaseQuickAdapter<DownloadItem,BaseViewHolder> {
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Gson gson;
    /**
     * Compared only with "1", in the status 3 case: the recharge button is visible only when
     * source is "1" and the task is a game.
     */
    private String source;
    /**
     * Shared by every bind to turn creation and download times into year-month-day text through
     * DateUtils.format. SimpleDateFormat keeps mutable state, so this instance should stay on the
     * thread that calls convert.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final PlatformManager platformManager;
    private final List<Platform> platforms;
    /**
     * Keyed by Platform.getId(). Lookups turn a numeric platform id into its string key with +"",
     * so platform 7 is looked up as "7".
     */
    private HashMap<String, Platform> platformMap;
    /**
     * Every listener and click handler created in convert uses this one manager to read tasks and
     * to write them with insertOrReplace.
     */
    private DownloadTaskManager downloadTaskManager;

    /**
     * Starts with no data, because it passes null to the base class. The application behind the
     * context must be a com.jess.arms.base.App, or the cast throws ClassCastException.
     */
    public DownloadAdapter2(Context context, String source) {
        super(null);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        gson = new Gson();
        this.source = source;
        setMultiTypeDelegate(new MultiTypeDelegate<DownloadItem>() {
            @Override
            protected int getItemType(DownloadItem data) {
                //根据你的实体类来判断布局类型
               return data.itemType();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(0, R.layout.user_mydownload_item)
                .registerItemType(1, R.layout.user_mydownload_item);
        // Platforms are loaded only here, so platforms added later are not seen until a new
        // adapter is built. If two platforms share an id, the later one in the list replaces the
        // earlier one in the map.
        platformManager = new PlatformManager();
        platforms = platformManager.loadAll();
        platformMap = new HashMap<>();
        for (Platform platform : platforms) {
            platformMap.put(platform.getId(), platform);
        }
        downloadTaskManager = new DownloadTaskManager();
    }



    /**
     * Runs each time a row is bound or rebound. Type 0 creates a fresh listener, reads the stored
     * status, may restart the download and sets the click handlers. Type 1 only fills text and
     * images.
     */
    @Override
    protected void convert(final BaseViewHolder holder, DownloadItem item) {
        ImageView iconView = (ImageView) holder.getView(R.id.download_game_icon_img);
        final RoundImageView riv_platform = (RoundImageView) holder.getView(R.id.riv_platform);
        final TextView channel = (TextView) holder.getView(R.id.tv_download_channel);
        TextView tipsView = (TextView) holder.getView(R.id.tv_download_tips);
        TextView speedView = (TextView) holder.getView(R.id.down_load_item_speed_tv);
        // The button carries the URL of the task it currently shows, so a listener from an
        // earlier bind can tell when the views have moved to another row.
        holder.getView(R.id.recharge_pay_tv).setTag(holder.getItemViewType() == 0 ? item.downloadTask.getUrl() : null);
        switch (holder.getItemViewType()) {
            case 0:
                final DownloadTask downloadTask = item.downloadTask;
                final String label;
                final DownloadInfoResult.DownloadInfo downloadInfo;
                tipsView.setVisibility(View.GONE);
                speedView.setVisibility(View.VISIBLE);

                // When isGame is "2", the extra field is parsed as DownloadInfo JSON; any other
                // value is parsed as ProductNameResult.DataBean.
                if ("2".equals(downloadTask.getIsGame())) {
                    downloadInfo = gson.fromJson(downloadTask.getExtra(), DownloadInfoResult.DownloadInfo.class);
                    // The label is passed to DownloadTask2 when the status switch re-enqueues the
                    // task. For example, game "Foo" on platform 3 with game id 12 gives
                    // "Foo_3_12.apk".
                    label = downloadInfo.getPfgamename() + "_" + downloadInfo.getPlatformid() + "_" + downloadInfo.getPfgameid() + ".apk";
                    riv_platform.setVisibility(View.VISIBLE);
                    channel.setVisibility(View.VISIBLE);
                    Log.e("gamename", downloadInfo.getPfgamename());
                    holder.setText(R.id.tv_download_game_name, downloadInfo.getPfgamename());
                    channel.setText(downloadInfo.getPlatformname());
                    if (!TextUtils.isEmpty(downloadTask.getIcon())) {
                        // Images load into the current activity when there is one and into the
                        // application otherwise, so a bind with no foreground activity still gets
                        // a context.
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig
                                        .builder()
                                        .url(downloadTask.getIcon())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView((ImageView) holder.getView(R.id.download_game_icon_img))
                                        .build());
                    }
                } else {
                    // downloadInfo stays null for non-game tasks. Every later use of it sits
                    // behind an isGame "2" check. Product tasks always get an empty label.
                    downloadInfo = null;
                    ProductNameResult.DataBean dataBean = gson.fromJson(downloadTask.getExtra(), ProductNameResult.DataBean.class);
                    holder.setText(R.id.tv_download_game_name, dataBean.getGamename());
                    riv_platform.setVisibility(View.INVISIBLE);
                    channel.setVisibility(View.INVISIBLE);

                    if (!TextUtils.isEmpty(downloadTask.getIcon())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig
                                        .builder()
                                        .url(downloadTask.getIcon())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView((ImageView) holder.getView(R.id.download_game_icon_img))
                                        .build());
                        label = "";
                    } else {
                        label = "";
                        // With no icon URL, the product type picks a built-in drawable: type "2"
                        // gets the service icon and any other type gets the product-name icon.
                        if ("2".equals(dataBean.getType())) {
                            iconView.setImageResource(R.drawable.ic_product_service);
                        } else {
                            iconView.setImageResource(R.drawable.ic_product_name);
                        }
                    }
                }
                Log.e("xxxx", downloadTask.getExtra());
                //进度条
                final ProgressBar downloadProgress = (ProgressBar) holder.getView(R.id.download_item_progress_bar_id);
                final TextView download_item_speed_tv = (TextView) holder.getView(R.id.down_load_item_speed_tv);
                final TextView status = (TextView) holder.getView(R.id.tv_download_status);
                final TextView comment = (TextView) holder.getView(R.id.tv_to_comment);
                final TextView openApp = (TextView) holder.getView(R.id.tv_open_app);
                RelativeLayout dowload_lay = (RelativeLayout) holder.getView(R.id.dowload_lay);
                final TextView download_item_recharge_pay_tv = (TextView) holder.getView(R.id.recharge_pay_tv);
                // The bar is reset before the stored status is applied, since a recycled row may
                // still show another task's progress.
                downloadProgress.setProgress(0);
                download_item_recharge_pay_tv.setVisibility(View.VISIBLE);

                // A new listener is created on every bind and stored on the item, replacing the
                // previous one. It captures this row's views and this DownloadTask. Callbacks
                // therefore keep updating and saving the task after the row is recycled, but they
                // touch the views only while the button's tag still equals the task's URL.
                item.listener = new DownloadListener() {
                    @Override
                    public void onProgress(String url, long progress, long total) {
                        // A zero total skips the whole update, which also avoids dividing by zero.
                        // Multiplying before dividing keeps precision: 512 of 2048 bytes gives
                        // 512*100/2048 = 25, shown as "25%". Dividing first would give 0. The task
                        // is saved with status 1, offset and total before the tag check, so
                        // progress is stored even when no row shows it.
                        if (total != 0) {
                            int pro = (int) (progress * 100 / total);
                            downloadTask.setProgress(pro);
                            downloadTask.setStatus(1);
                            downloadTask.setOffset(progress);
                            downloadTask.setTotal(total);
                            downloadTaskManager.insertOrReplace(downloadTask);
                            if (!downloadTask.getUrl().equals(download_item_recharge_pay_tv.getTag())) {
                                return;
                            }
                            // The "%" text matters because the click handler treats any text
                            // containing "%" as a running download and pauses it on click.
                            download_item_recharge_pay_tv.setText(pro + "%");
                            downloadProgress.setProgress(pro);
                            download_item_recharge_pay_tv.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                            download_item_recharge_pay_tv.setBackgroundResource(R.drawable.charge_tv_bg1);
                            comment.setVisibility(View.GONE);
                            if (downloadProgress.getVisibility() == View.GONE) {
                                downloadProgress.setVisibility(View.VISIBLE);
                            }
                            if (download_item_speed_tv.getVisibility() == View.GONE) {
                                download_item_speed_tv.setVisibility(View.VISIBLE);
                            }
                            String progressStr = AmountUtils.formatSize(progress) + "/" + AmountUtils.formatSize(total);
                            download_item_speed_tv.setText(progressStr);
                            status.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onComplete(String url, File file) {
                        // Only the view update depends on the tag. The database update below runs
                        // whichever row the views now belong to.
                        if (downloadTask.getUrl().equals(download_item_recharge_pay_tv.getTag())) {
                            status.setVisibility(View.VISIBLE);
                            if (downloadProgress.getVisibility() == View.VISIBLE) {
                                downloadProgress.setVisibility(View.GONE);
                            }
                            if (download_item_speed_tv.getVisibility() == View.VISIBLE) {
                                download_item_speed_tv.setVisibility(View.GONE);
                            }
                            download_item_recharge_pay_tv.setText("安装");
                        }
                        // Looks up the stored task by the finished file's absolute path. It then
                        // parses the APK with getPackageArchiveInfo to get the package name, which
                        // the open link reads later. If no task matches or the file cannot be
                        // parsed, nothing is saved.
                        DownloadTask task = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath())).unique();
                        if (task != null) {
                            PackageInfo packageInfo = AppUtils.getContext().getPackageManager().getPackageArchiveInfo(task.getPath(), PackageManager.GET_ACTIVITIES);
                            if (packageInfo != null) {
                                task.setPackageName(packageInfo.packageName);
                                task.setStatus(2);
                                task.setPath(file.getAbsolutePath());
                                // showInstalled makes the install prompt fire once per task. The
                                // first completion sets the flag, saves the task and posts the
                                // path under the "download_task_install" tag. Later completions
                                // only save status 2.
                                if (!task.getShowInstalled()) {
                                    task.setShowInstalled(true);
                                    LogUtils.getInstance();
                                    LogUtils.log("insert", "true");
                                    downloadTaskManager.insertOrReplace(task);
                                    EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                                } else {
                                    LogUtils.getInstance();
                                    LogUtils.log("insert", "false");
                                    downloadTaskManager.insertOrReplace(task);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String url, int errorCode, String errorMsg) {
                        // The failed state is applied through runDelayed with zero delay rather
                        // than inside the callback itself. It sets status 5 and, while the row
                        // still shows this task, the button text.
                        com.dalsalor.guardian.app.utils.ScheduleUtils.runDelayed(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (downloadTask.getUrl().equals(download_item_recharge_pay_tv.getTag())) {
                                    download_item_recharge_pay_tv.setText("下载失败");
                                }
                                // Status 5 is saved even when no row shows the task, so the next
                                // bind restores the failure text from case 5.
                                downloadTask.setStatus(5);
                                downloadTaskManager.insertOrReplace(downloadTask);
                            }
                        }, 0);
                    }

                    @Override
                    public void onCancel(String url) {
                        // Only the text changes here; the stored status stays as it was. The pause
                        // click sets status 7 itself.
                        if (downloadTask.getUrl().equals(download_item_recharge_pay_tv.getTag())) {
                            download_item_recharge_pay_tv.setText("继续");
                        }
                    }
                };

                // The initial state comes from the stored row rather than the item's copy, because
                // listeners may have saved newer progress. With no stored row the button shows
                // "下载". Offset and total are written as formatted sizes even when the size text is
                // later hidden.
                DownloadTask task = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(downloadTask.getId())).unique();
                if (task != null) {
                    int status1 = task.getStatus();
                    Log.e("xxxx", status1 + "");
                    if (task.getProgress() > 0) {
                        downloadProgress.setProgress(task.getProgress());
                    }
                    String progressStr = AmountUtils.formatSize(task.getOffset()) + "/" + AmountUtils.formatSize(task.getTotal());
                    download_item_speed_tv.setText(progressStr);
                    // This file sets these statuses: 1 on progress and on resume, 2 on completion,
                    // 5 on failure and 7 on pause. Cases 0 and 4 share the plain download text,
                    // and an unlisted status leaves the button text unchanged.
                    switch (status1) {
                        case 0:
                            //未下载
                        case 4:
                            download_item_recharge_pay_tv.setText("下载");
                            break;
                        case 1:
                            //下载中
                            download_item_recharge_pay_tv.setText("继续");
                            // For statuses 1 and 6, binding also restarts the work. A running
                            // download gets this bind's listener, so callbacks reach the current
                            // views. A stopped download is enqueued again with the label set. A
                            // task left in either status therefore resumes as soon as its row is
                            // shown.
                            if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadTask.getUrl())) {
                                DownloadManager.getInstance(AppUtils.getContext()).setListener(downloadTask.getUrl(), item.listener);
                            } else {
                                DownloadTask2 downloadTask2 = new DownloadTask2(downloadTask.getUrl());
                                downloadTask2.setLabel(label);
                                downloadTask2.setListener(item.listener);
                                DownloadManager.getInstance(AppUtils.getContext()).enqueue(downloadTask2);
                            }
                            break;
                        case 2:
                            //下载完成
                            status.setVisibility(View.VISIBLE);
                            if (downloadProgress.getVisibility() == View.VISIBLE) {
                                downloadProgress.setVisibility(View.GONE);
                            }
                            if (download_item_speed_tv.getVisibility() == View.VISIBLE) {
                                download_item_speed_tv.setVisibility(View.GONE);
                            }
                            // A finished task shows "安装" only while its file still exists at the
                            // saved path. If the file is gone, the button shows "下载", which the
                            // click handler treats as a fresh download.
                            File file = new File(task.getPath());
                            if (file.exists()) {
                                download_item_recharge_pay_tv.setText("安装");
                            } else {
                                download_item_recharge_pay_tv.setText("下载");
                            }
                            break;
                        case 3:
                            //充值
                            if ("1".equals(source) && "2".equals(downloadTask.getIsGame())) {
                                download_item_recharge_pay_tv.setVisibility(View.VISIBLE);
                                download_item_recharge_pay_tv.setText("充值");
                            } else {
                                download_item_recharge_pay_tv.setVisibility(View.INVISIBLE);
                            }
                            // The text color and background are set again here, as in the progress
                            // callback and case 7, so this state does not depend on what an
                            // earlier bind left on the recycled button.
                            download_item_recharge_pay_tv.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                            download_item_recharge_pay_tv.setBackgroundResource(R.drawable.charge_tv_bg1);
                            openApp.setVisibility(View.VISIBLE);
                            status.setVisibility(View.VISIBLE);
                            if (downloadProgress.getVisibility() == View.VISIBLE) {
                                downloadProgress.setVisibility(View.GONE);
                            }
                            if (download_item_speed_tv.getVisibility() == View.VISIBLE) {
                                download_item_speed_tv.setVisibility(View.GONE);
                            }
                            break;
                        case 6:
                            //等待中
                            download_item_recharge_pay_tv.setText("等待中");
                            if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadTask.getUrl())) {
                                DownloadManager.getInstance(AppUtils.getContext()).setListener(downloadTask.getUrl(), item.listener);
                            } else {
                                DownloadTask2 downloadTask2 = new DownloadTask2(downloadTask.getUrl());
                                downloadTask2.setLabel(label);
                                downloadTask2.setListener(item.listener);
                                DownloadManager.getInstance(AppUtils.getContext()).enqueue(downloadTask2);
                            }
                            break;
                        case 5:
                            download_item_recharge_pay_tv.setText("下载失败");
                            break;
                        case 7:
                            //暂停
                            download_item_recharge_pay_tv.setText("继续");
                            download_item_recharge_pay_tv.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                            download_item_recharge_pay_tv.setBackgroundResource(R.drawable.charge_tv_bg1);
                            comment.setVisibility(View.GONE);
                            if (downloadProgress.getVisibility() == View.GONE) {
                                downloadProgress.setVisibility(View.VISIBLE);
                            }
                            if (download_item_speed_tv.getVisibility() == View.GONE) {
                                download_item_speed_tv.setVisibility(View.VISIBLE);
                            }
                            status.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    download_item_recharge_pay_tv.setText("下载");
                }

                // Built once per bind for the click handler to enqueue. It shares this bind's
                // listener, but no label is set on it.
                DownloadTask2 downloadTask2 = new DownloadTask2(downloadTask.getUrl());
                downloadTask2.setListener(item.listener);
                // Clicks act on the button's current text, so the strings set elsewhere work as
                // the row's state. Text containing "%" or "等待中" pauses the download. "继续" or "下载"
                // enqueues it. "安装" posts an install event, and "充值" starts the recharge flow.
                download_item_recharge_pay_tv.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (download_item_recharge_pay_tv.getText().toString().contains("%") || download_item_recharge_pay_tv.getText().toString().contains("等待中")) {
                            Log.e("暂停", downloadTask.getUrl());
                            // Pausing acts only while DownloadManager still reports the URL as
                            // downloading. It cancels the download, stores status 7 and shows
                            // "继续", and a rebind restores that text from status 7.
                            if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadTask.getUrl())) {
                                download_item_recharge_pay_tv.setText("继续");
                                DownloadManager.getInstance(AppUtils.getContext()).cancel(downloadTask.getUrl());
                                downloadTask.setStatus(7);
                                downloadTaskManager.insertOrReplace(downloadTask);
                            }
                        } else if (download_item_recharge_pay_tv.getText().toString().contains("继续") || download_item_recharge_pay_tv.getText().toString().contains("下载")) {
                            Log.e("继续", downloadTask.getUrl());
                            // Enqueues only if the download is not already running, then shows
                            // "等待中" and stores status 1. A rebind before progress arrives then
                            // re-attaches or re-enqueues through the status 1 case.
                            if (!DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadTask.getUrl())) {
                                DownloadManager.getInstance(AppUtils.getContext()).enqueue(downloadTask2);
                                download_item_recharge_pay_tv.setText("等待中");
                                downloadTask.setStatus(1);
                                downloadTaskManager.insertOrReplace(downloadTask);
                            }
                        } else if (download_item_recharge_pay_tv.getText().toString().contains("安装")) {
                            // The install event carries the task's stored path, the same tag the
                            // completion callback posts on the first finish.
                            EventBus.getDefault().post(downloadTask.getPath(), "download_task_install");
                        } else if (download_item_recharge_pay_tv.getText().toString().contains("充值")) {
                            // A user who is not logged in is sent to LoginActivity and nothing
                            // else happens, so the recharge button must be clicked again after
                            // login.
                            if (!GuardianApplication.isLoggedIn()) {
                                com.jess.arms.utils.UiUtils.startActivity(new Intent(appComponent.appManager().getCurrentActivity(), LoginActivity.class));
                                return;
                            }
                            //充值
                            if ("2".equals(downloadTask.getIsGame())) {
                                // checkGamePayType runs on the io scheduler and reports on the
                                // main thread. Code 0 opens ChargeDetailReWriteActivity with the
                                // game id, platform id, platform name, game name and channel from
                                // downloadInfo. Any other code shows the server message in a
                                // toast, and errors are only printed.
                                appComponent.repositoryManager().obtainRetrofitService(CommonService.class)
                                        .checkGamePayType(AppUtils.getUserId() + "", "1", downloadInfo.getPfgameid() + "", downloadInfo.getPlatformid() + "")
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<BaseResult>() {
                                            @Override
                                            public void accept(@NonNull BaseResult baseResult) throws Exception {
                                                if (baseResult.getCode() == 0) {
                                                    Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ChargeDetailReWriteActivity.class);
                                                    intent.putExtra("gameId", downloadInfo.getPfgameid() + "");
                                                    intent.putExtra("pid", downloadInfo.getPlatformid() + "");
                                                    intent.putExtra("platformName", downloadInfo.getPlatformname());
                                                    intent.putExtra("gameName", downloadInfo.getPfgamename());
                                                    intent.putExtra("channel", downloadInfo.getChannel());
                                                    com.jess.arms.utils.UiUtils.startActivity(intent);
                                                } else {
                                                    es.dmoral.toasty.Toasty.info(appComponent.application().getApplicationContext(), baseResult.getMsg()).show();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                            }
                                        });
                            }
                        } else if (download_item_recharge_pay_tv.getText().toString().contains("下载失败")) {
                            if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(downloadTask.getUrl())) {
                                download_item_recharge_pay_tv.setText("继续");
                                DownloadManager.getInstance(AppUtils.getContext()).cancel(downloadTask.getUrl());
                                downloadTask.setStatus(7);
                                downloadTaskManager.insertOrReplace(downloadTask);
                            }
                        }
                    }
                });
                // The creation time is shown for every type 0 row, whatever its status.
                holder.setText(R.id.tv_download_time, DateUtils.format(downloadTask.getCreateTime(), dateFormat));
                if (!TextUtils.isEmpty(downloadTask.getIcon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(downloadTask.getIcon())
                                    .placeholder(R.mipmap.ic_launcher_round)
                                    .errorPic(R.mipmap.ic_launcher_round)
                                    .cacheStrategy(3)
                                    .imageView((ImageView) holder.getView(R.id.download_game_icon_img))
                                    .build());
                }
                //打开
                openApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the task again from the database because the package name is
                        // stored only by onComplete after the APK is parsed. If
                        // WindowUtils.openApp returns false, a toast reports the app as
                        // uninstalled and the link hides. If the task row no longer exists, the
                        // row falls back to the download state.
                        DownloadTask task1 = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(downloadTask.getId())).unique();
                        if (task1 != null) {
                            String packageName = task1.getPackageName();
                            if (!TextUtils.isEmpty(packageName)) {
                                if (WindowUtils.openApp(appComponent.appManager().getCurrentActivity(), packageName)) {
                                } else {
                                    Toast.makeText(mContext.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                    openApp.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                Toast.makeText(mContext.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            download_item_recharge_pay_tv.setText("下载");
                            status.setVisibility(View.INVISIBLE);
                            comment.setVisibility(View.GONE);
                        }
                    }
                });


                //如果是游戏展示平台图片，否则都隐藏
                if ("2".equals(downloadTask.getIsGame())) {
                    // The platform icon comes from the preloaded map by the string form of the
                    // platform id. If the id is unknown or the icon is empty, nothing is loaded
                    // into the platform image.
                    if (platformMap.get(downloadInfo.getPlatformid() + "") != null && !TextUtils.isEmpty(platformMap.get(downloadInfo.getPlatformid() + "").getIcon()))
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig
                                        .builder()
                                        .url(platformMap.get(downloadInfo.getPlatformid() + "").getIcon())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView((ImageView) holder.getView(R.id.riv_platform))
                                        .build());
                    //游戏跳转为游戏详情页
                    dowload_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row's own Context is the fallback when appManager().getCurrentActivity() returns null.
                            Intent gameInfoActivityIntent = new Intent(appComponent.appManager().getCurrentActivity() == null ? mContext : appComponent.appManager().getCurrentActivity(), GameInfoActivity.class);
                            // Opens game details with the task's stored game id and icon, plus the
                            // name and platform id from downloadInfo. Only game rows get this
                            // listener in this bind.
                            gameInfoActivityIntent.putExtra("gameId", downloadTask.getGameId());
                            gameInfoActivityIntent.putExtra("gameIcon", downloadTask.getIcon());
                            gameInfoActivityIntent.putExtra("gameName", downloadInfo.getPfgamename());
                            gameInfoActivityIntent.putExtra("platformid", downloadInfo.getPlatformid());
                            Log.e("platformid", downloadInfo.getPlatformid());
                            com.jess.arms.utils.UiUtils.startActivity(gameInfoActivityIntent);
                        }
                    });
                    comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("xxx", "comment");
                            // The comment screen receives the game name, game id and platform id,
                            // plus a fixed status value of "2".
                            Intent intent = new Intent(appComponent.appManager().getCurrentActivity() == null ? mContext : appComponent.appManager().getCurrentActivity(), CommentActivity.class);
                            intent.putExtra("gameName", downloadInfo.getPfgamename());
                            intent.putExtra("gameId", downloadInfo.getPfgameid() + "");
                            intent.putExtra("status", "2");
                            intent.putExtra("platformId", downloadInfo.getPlatformid() + "");
                            com.jess.arms.utils.UiUtils.startActivity(intent);
                        }
                    });
                }
                break;
            case 1:
                // Sub-package rows fill only the name, the download time, the channel and the two
                // icons. This branch sets no click listeners or button state.
                holder.setText(R.id.tv_download_game_name, item.subPackage.getPfgamename())
                        .setText(R.id.tv_download_time, DateUtils.format(item.subPackage.getDownload_time(), dateFormat))
                        .setText(R.id.tv_download_channel, item.subPackage.getPlatformname());
                // Uses the same platform-icon lookup as game rows: the numeric platform id as a
                // string key into platformMap.
                if(platformMap.get(item.subPackage.getPlatformid()+"") !=null&& !TextUtils.isEmpty(platformMap.get(item.subPackage.getPlatformid()+"").getIcon()))
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(platformMap.get(item.subPackage.getPlatformid()+"").getIcon())
                                .placeholder(R.mipmap.ic_launcher_round)
                                .errorPic(R.mipmap.ic_launcher_round)
                                .cacheStrategy(3)
                                .imageView((ImageView) holder.getView(R.id.riv_platform))
                                .build());
                if (!TextUtils.isEmpty(item.subPackage.getIcon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.subPackage.getIcon())
                                    .placeholder(R.mipmap.ic_launcher_round)
                                    .errorPic(R.mipmap.ic_launcher_round)
                                    .cacheStrategy(3)
                                    .imageView((ImageView) holder.getView(R.id.download_game_icon_img))
                                    .build());
                }
                break;
            default:
                break;
        }


    }

}
