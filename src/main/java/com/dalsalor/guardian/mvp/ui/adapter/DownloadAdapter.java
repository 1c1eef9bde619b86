/*
 * Binds each download entry of one game to a list row: names, game and platform icons,
 * first-charge and refill discounts, a rebate activity block and a single action button. What the
 * button does depends on the item. Status 2 hands the click to the host through the adapter's
 * child-click callback, and status 3 disables it. Otherwise an item with no download URL asks the
 * server for a sub-package and records it locally, while an item with a URL drives an APK download
 * through DownloadManager. Download state is stored in the DownloadTask table under an id derived
 * from URL and path, so a rebound row restores its label from the stored status. Clicks are then
 * dispatched on the label the button currently shows.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountUtils;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.SingleClickListener;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadListener;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.model.DownloadRecordEvent;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.DownloadTaskDao;
import com.dalsalor.guardian.mvp.model.api.db.dao.SubPackageDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Rows of one game share the values given at construction (game id, game icon, the isMemberGame
 * flag kept as type) and the platform map used for platform icons.
 */
public class DownloadAdapter extends BaseQuickAdapter<DownloadInfoResult.DownloadInfo, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private Context context;
    private String gameId;
    private String gameName;
    private String iconUrl;
    private String type;

    /**
     * Pattern "0" prints whole numbers only, so a rebate of 0.046 becomes 4.6 and is printed as
     * "5".
     */
    DecimalFormat rebateFormat = new DecimalFormat("0");


    private SubPackageManager subPackageManager;
    private DownloadTaskManager downloadTaskManager;

    /**
     * Keyed by platform id as a string; convert builds the key with "" + platformid so numeric and
     * string ids match.
     */
    private HashMap<String, Platform> platforms;

    private HashMap<String, DownloadListener> callbacks = new HashMap<>();

    /**
     * The context's application context must be a BaseApplication, or the cast throws
     * ClassCastException. isMemberGame is stored as type, and the value "2" keeps the discount
     * popup hidden in convert.
     */
    public DownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DownloadInfoResult.DownloadInfo> data, String gameId, HashMap<String, Platform> platforms, String icon, String gameName, String isMemberGame) {
        super(layoutResId, data);
        this.appComponent = ((BaseApplication) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.type = isMemberGame;
        this.iconUrl = icon;
        this.context = context;
        this.gameId = gameId;
        this.gameName = gameName;
        this.platforms = platforms;
        subPackageManager = new SubPackageManager();
        downloadTaskManager = new DownloadTaskManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfoResult.DownloadInfo item) {
        helper.setText(R.id.tv_download_name, item.getPfgamename())
                .setText(R.id.tv_platform_name, item.getPlatformname());

        ImageView imageView = helper.getView(R.id.iv_game_icon);

        // ga_status 0 hides the account button, 1 shows it as 福利号 and 2 as 领号. Any other value
        // leaves the visibility and text from the row's previous binding.
        switch (item.getGa_status()) {
            case 0:
                helper.getView(R.id.btn_item_account).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.btn_item_account).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_item_account, "福利号");
                break;
            case 2:
                helper.getView(R.id.btn_item_account).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_item_account, "领号");
                break;
        }

        // Registering the ids lets the host's item-child-click listener receive taps on the
        // account button and the activity layout.
        helper.addOnClickListener(R.id.btn_item_account);


        helper.addOnClickListener(R.id.layout_download_activity);


        // Every row shows the same game icon. Glide is given the current activity, or the
        // application when no activity is current, and an empty URL sets the default icon
        // directly.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageLoader.loadImage(appComponent.appManager()
                    .getCurrentActivity() == null ? appComponent.application() : appComponent.appManager()
                    .getCurrentActivity(), GlideImageConfig.builder()
                    .url(iconUrl)
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(imageView)
                    .build());
        } else {
            imageView.setImageResource(R.mipmap.icon_game_default);
        }

        // A discount string such as "0.85" is scaled to 8.5, passed to AmountUtils.format, and
        // suffixed with 折. Non-numeric text makes Float.valueOf throw NumberFormatException, and
        // an empty string leaves the TextView unchanged.
        if (!TextUtils.isEmpty(item.getFrist_discount())) {
            helper.setText(R.id.tv_first, AmountUtils.format(Float.valueOf(Float.valueOf(item.getFrist_discount()) * 10)) + "折");
        }
        if (!TextUtils.isEmpty(item.getRefill_discount())) {
            helper.setText(R.id.tv_second, AmountUtils.format(Float.valueOf(Float.valueOf(item.getRefill_discount()) * 10)) + "折");
        }

        TextView statusButton = helper.getView(R.id.btn_item_download);

        if (!TextUtils.isEmpty(item.getPlatformid())) {
            // If the platform is missing from the map or has no icon, the platform image is left
            // as it was.
            Platform platform = platforms.get("" + item.getPlatformid());
            if (platform != null) {
                if (!TextUtils.isEmpty(platform.getIcon())) {
                    imageLoader.loadImage(appComponent.appManager()
                            .getCurrentActivity() == null ? appComponent.application() : appComponent.appManager()
                            .getCurrentActivity(), GlideImageConfig.builder()
                            .url(platforms.get("" + item.getPlatformid())
                                    .getIcon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView((RoundImageView) helper.getView(R.id.iv_icon_platform))
                            .build());
                }
            }

        }


        // No reward: the reward layout is hidden, and the popup is shown only when type is not "2"
        // and show_discount is non-zero. INVISIBLE keeps the popup's space in the layout.
        if (item.getReward() == 0) {

            helper.setGone(R.id.layout_download_rewrad, false);

            if (!"2".equals(type)) {
                if (item.getShow_discount() == 0)
                    helper.getView(R.id.layout_download_pop).setVisibility(View.INVISIBLE);
                else helper.getView(R.id.layout_download_pop).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.layout_download_pop).setVisibility(View.INVISIBLE);
            }


        } else {
            // setGone(id, true) makes the view VISIBLE and false makes it GONE, so here the reward
            // layout is shown.
            helper.setGone(R.id.layout_download_rewrad, true);

            if (item.getActivity_status() == 1) {
                // Only a running activity (status 1) with a rebate other than the exact string
                // "0.000" shows the rebate. For example, "0.05" becomes 5.0 and is shown as "5%".
                if (!TextUtils.isEmpty(item.getRebate()) && !"0.000".equals(item.getRebate())) {
                    helper.setGone(R.id.layout_download_pop, false);

                    helper.setGone(R.id.tv_reward_values, true);
                    helper.setGone(R.id.layout_download_activity, true);

                    helper.setText(R.id.tv_download_time, "活动时间:" + item.getActivity_time());
                    helper.setText(R.id.tv_download_remark, item.getActivity_remark());
                    helper.setText(R.id.tv_reward_values, rebateFormat.format(Float
                            .valueOf(item.getRebate()) * 100) + "%");

                } else {

                    // Without a usable rebate the popup follows the same type and show_discount
                    // rule as the no-reward case, and both activity views are hidden.
                    if (!"2".equals(type)) {
                        if (item.getShow_discount() == 0)
                            helper.getView(R.id.layout_download_pop).setVisibility(View.INVISIBLE);
                        else helper.getView(R.id.layout_download_pop).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.layout_download_pop).setVisibility(View.INVISIBLE);
                    }

                    helper.setGone(R.id.layout_download_activity, false);
                    helper.setGone(R.id.tv_reward_values, false);

                }
            } else {

                // An activity that is not running hides the popup and both activity views whatever
                // the rebate.
                helper.getView(R.id.layout_download_pop).setVisibility(View.INVISIBLE);

                helper.setGone(R.id.layout_download_activity, false);
                helper.setGone(R.id.tv_reward_values, false);
            }
        }


        // Status 2 registers the button as a child click, so the host decides what the tap does.
        if (item.getStatus() == 2) {
            statusButton.setEnabled(true);
            helper.addOnClickListener(R.id.btn_item_download);
        } else if (item.getStatus() == 3) {
            // Status 3 greys the button out and disables it, with no listener attached.
            statusButton.setEnabled(false);
            statusButton.setBackgroundResource(R.drawable.charge_tv_enable_bg);
            statusButton.setTextColor(context.getResources().getColor(R.color.text_hint));
        } else {
            // Every other status gets the enabled red style. Then an empty download URL selects
            // the sub-package request, and a present one selects the direct APK download.
            statusButton.setEnabled(true);
            statusButton.setBackgroundResource(R.drawable.charge_tv_bg1);
            statusButton.setTextColor(context.getResources().getColor(R.color.btn_red));
            if (TextUtils.isEmpty(item.getDownload_url())) {
                statusButton.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        // Disabling the button while the request is in flight blocks repeat
                        // requests. Each outcome below (success, non-zero code, network error)
                        // re-enables it.
                        statusButton.setEnabled(false);

                        // The request runs on the io scheduler and results are observed on the
                        // main thread, so the callbacks can touch the button and show toasts.
                        appComponent
                                .repositoryManager()
                                .obtainRetrofitService(CommonService.class)
                                .getSubPackage(item.getUserid(), "" + item.getPfgameid(), "" + item.getPlatformid(), item.getPfgamename(), "1")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<SubPackageResult>() {
                                               @Override
                                               public void accept(SubPackageResult result) throws Exception {

                                                   // A code of 0 means the server accepted the request.
                                                   // Any other code shows the server's message instead.
                                                   if (result.getCode() == 0) {
                                                       // A sub-package is identified locally by user,
                                                       // channel, platform and pfgame id together.
                                                       List<SubPackage> subPackages = subPackageManager.getQueryBuilder()
                                                               .where(SubPackageDao.Properties.Userid.eq(item.getUserid()),
                                                                       SubPackageDao.Properties.Channel.eq(item.getChannel()),
                                                                       SubPackageDao.Properties.Platformid.eq(item.getPlatformid()),
                                                                       SubPackageDao.Properties.Pfgameid.eq(item.getPfgameid())).list();

                                                       // A record is inserted only the first time. The
                                                       // whole item is kept as text in extra, and the game
                                                       // id and icon come from the adapter.
                                                       if (subPackages.size() == 0) {
                                                           SubPackage subPackage = new SubPackage();
                                                           subPackage.setChannel(item.getChannel());
                                                           subPackage.setDownload_url(item.getDownload_url());
                                                           subPackage.setPfgameid("" + item.getPfgameid());
                                                           subPackage.setPlatformid("" + item.getPlatformid());
                                                           subPackage.setPfgamename(item.getPfgamename());
                                                           subPackage.setPlatformname(item.getPlatformname());
                                                           subPackage.setExtra(item.toString());

                                                           Log.e("item", item.toString());

                                                           subPackage.setUserid(item.getUserid());
                                                           subPackage.setDownload_time(System.currentTimeMillis());
                                                           subPackage.setIcon(iconUrl);


                                                           subPackage.setGameId(gameId);
                                                           subPackageManager.insert(subPackage);

                                                           statusButton
                                                                   .setText("下载中");
                                                       } else {
                                                           // A matching record already exists, so the user is
                                                           // told it is downloading and pointed to the
                                                           // downloads screen; nothing is inserted.
                                                           Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                                                       }

                                                       // Both events are posted whether or not a record was
                                                       // inserted: one logs the download and the other
                                                       // navigates to the download screen.
                                                       EventBus.getDefault()
                                                               .post(new DownloadRecordEvent(""+item.getPfgameid(),item.getPlatformid(),item.getPfgamename(), item.getChannel()),"post_download_record");
                                                       EventBus.getDefault()
                                                               .post("", "to_download_activity");

                                                       statusButton.setEnabled(true);

                                                   } else {
                                                       Toast.makeText(context.getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                                                       statusButton.setEnabled(true);
                                                   }
                                               }
                                           },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Network or parse errors only show a toast; no
                                                // local record is written.
                                                throwable.printStackTrace();
                                                Toasty.error(context.getApplicationContext(), "网络异常").show();
                                                statusButton.setEnabled(true);
                                            }
                                        });

                    }
                });

            } else {

                //直接下载apk

                String url = item.getDownload_url();

                // The file name is the MD5 of the URL, so the same URL always maps to the same
                // file, and so to the same id below.
                String path = AppConstants.downloadDir+File.separator + DownloadTask2.md5(url) + ".apk";

                // FileDownloadUtils.generateId depends only on URL and path, which gives a stable
                // key. That key lets a rebind find the record written by an earlier bind.
                final long id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);

                //拼接下载task 如果正在下载或者已有更新  status变化
                final DownloadTask downloadTask = new DownloadTask();
                // A fresh DownloadTask is built on every bind, and insertOrReplace writes all of
                // its fields over the stored record with the same id.
                downloadTask.setId(id);
                downloadTask.setUrl(url);
                downloadTask.setPath(path);

                downloadTask.setIcon(iconUrl);

                downloadTask.setExtra(item.toString());

                downloadTask.setGameId(gameId);
                downloadTask.setIsGame("2");
                downloadTask.setCreateTime(System.currentTimeMillis());

                // The listener captures this row's button and task. It updates the label and
                // persists status: 1 while downloading, 2 when done, 5 on failure.
                final DownloadListener listener = new DownloadListener() {
                    @Override
                    public void onCancel(String url) {

                    }

                    @Override
                    public void onFail(String url, int what, String failtype) {
                        // Failure shows 下载失败 and stores status 5; a later click on that label
                        // re-enqueues, because the text contains 下载.
                        statusButton.setText("下载失败");
                        downloadTask.setStatus(5);
                        downloadTaskManager.insertOrReplace(downloadTask);
                    }

                    @Override
                    public void onProgress(String url, long current, long total) {
                        // Progress is skipped while total is 0, which avoids a division by zero.
                        // Long division truncates, so current 512 of total 2048 gives 51200 / 2048
                        // = 25 and the label "25%".
                        if (total != 0) {
                            statusButton.setText((100 * current) / total + "%");
                            downloadTask.setStatus(1);
                            downloadTask.setOffset(current);
                            downloadTask.setTotal(total);

                            downloadTaskManager.insertOrReplace(downloadTask);

                        }
                    }

                    @Override
                    public void onComplete(String url, File path) {

                        Log.e("downloadManager", "filish");

                        statusButton.setText("安装");

                        // On completion the record is looked up by path rather than taken from the
                        // captured task, so stored fields such as showInstalled are kept.
                        DownloadTask download = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(path.getAbsolutePath())).unique();

                        if (download != null) {


                            // The package name is read from the APK archive. If the archive cannot
                            // be parsed the result is null and the record is left unchanged, still
                            // in its downloading state.
                            PackageInfo planetInfo = AppUtils.getAppContext().getPackageManager().getPackageArchiveInfo(path.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            if (planetInfo != null) {

                                download.setPackageName(planetInfo.packageName);
                                download.setStatus(2);
                                download.setPath(path.getAbsolutePath());

                                // The install event is posted only once per record; the
                                // showInstalled flag is saved with status 2 so later completions
                                // do not post again.
                                if (!download.getShowInstalled()) {
                                    download.setShowInstalled(true);
                                    EventBus.getDefault()
                                            .post(path.getAbsolutePath(), "download_task_install");
                                }

                                downloadTaskManager.insertOrReplace(download);
                            }
                        }
                    }
                };


                // Restores the label from any record stored for this id. With no record the button
                // starts at 下载.
                DownloadTask download = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).unique();

                if (download != null) {
                    //已点击过下载  需要判断下载状态
                    int downloadStatus = download.getStatus();

                    Log.e("xxxx", "" + downloadStatus);

                    // Stored statuses map to labels: 0 and 4 to 下载, 1 and 7 to 继续, 2 to 安装 or 下载,
                    // 3 to 启动, 5 to 下载失败, 6 to 等待中.
                    switch (downloadStatus) {
                        case 0:
                        case 4:
                            statusButton.setText("下载");
                            break;
                        case 1:
                            // For status 1, if DownloadManager is still downloading the URL, this
                            // row's new listener is attached to it. Otherwise a new task is
                            // enqueued with that listener so the download picks up again.
                            statusButton.setText("继续");
                            //如果正在下载  靠downloadManager里有无维持状态
                            if (DownloadManager.getInstance(AppUtils.getAppContext()).isDownloading(downloadTask.getUrl())) {
                                Log.e("xxxm", "exist");

                                DownloadManager.getInstance(AppUtils.getAppContext()).setListener(downloadTask.getUrl(), listener);
                            } else {
                                Log.e("xxxm", "not exist");
                                DownloadTask2 downloadTask2 = new DownloadTask2(downloadTask.getUrl());
                                downloadTask2.setListener(listener);
                                DownloadManager.getInstance(AppUtils.getAppContext()).enqueue(downloadTask2);
                            }
                            break;
                        case 2:

                            // A completed record shows 安装 only while its file still exists on
                            // disk. A deleted APK falls back to 下载.
                            if (new File(download.getPath()).exists()) {
                                statusButton.setText("安装");
                            } else {
                                statusButton.setText("下载");
                            }

                            break;
                        case 5:
                            statusButton.setText("下载失败");
                            break;
                        case 6:
                            statusButton.setText("等待中");
                            break;

                        // Status 7 is stored when the user pauses. The listener is reattached by
                        // URL so progress can reach this row.
                        case 7:
                            statusButton.setText("继续");

                            DownloadManager.getInstance(AppUtils.getAppContext()).setListener(url, listener);
                            break;
                        case 3:
                            statusButton.setText("启动");
                            break;
                    }

                } else {
                    statusButton.setText("下载");
                }


                // The click handler branches on the current label text, so each setText above and
                // in the listener decides what the next tap does.
                statusButton
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A label with "%" means a download is running: the tap cancels
                                // it, shows 继续 and stores status 7.
                                if (statusButton.getText().toString().contains("%")) {
                                    DownloadManager.getInstance(AppUtils.getAppContext()).cancel(url);
                                    statusButton.setText("继续");
                                    downloadTask.setStatus(7);

                                    downloadTaskManager.insertOrReplace(downloadTask);

                                } else if (statusButton.getText()
                                        .toString()
                                        .contains("继续") || statusButton.getText()
                                        .toString()
                                        .contains("下载")) {

                                    // 继续, 下载 and 下载失败 all match here. The tap logs the download,
                                    // enqueues it with this row's listener, and stores status 6
                                    // with a new creation time before navigating to the download
                                    // screen.
                                    EventBus.getDefault()
                                            .post(new DownloadRecordEvent(""+item.getPfgameid(),item.getPlatformid(),item.getPfgamename(), item.getChannel()),"post_download_record");

                                    DownloadTask2 downloadTask2 = new DownloadTask2(url);
                                    downloadTask2.setListener(listener);
                                    DownloadManager.getInstance(AppUtils.getAppContext()).enqueue(downloadTask2);

                                    //更新DownloadTask
                                    downloadTask.setCreateTime(System.currentTimeMillis());
                                    downloadTask.setStatus(6);
                                    downloadTaskManager.insertOrReplace(downloadTask);

                                    EventBus.getDefault()
                                            .post("", "to_download_activity");
                                } else if (statusButton.getText()
                                        .toString()
                                        .contains("安装")) {


                                    // 安装 hands the APK location to the subscriber of
                                    // download_task_install.
                                    EventBus.getDefault()
                                            .post(path, "download_task_install");

                                } else if (statusButton.getText()
                                        .toString()
                                        .contains("启动")) {

                                    // For 启动 the stored package name is checked. If it is empty,
                                    // or the app is no longer installed, a toast is shown and the
                                    // label returns to 下载; an installed app gets no further action
                                    // here.
                                    DownloadTask download = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).unique();

                                    if (download != null) {
                                        String packageName = download.getPackageName();
                                        if (!TextUtils.isEmpty(packageName)) {
                                            if (!WindowUtils.isAppInstalled(appComponent.appManager().getCurrentActivity(), packageName)) {
                                                Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                                statusButton.setText("下载");
                                            }
                                        } else {
                                            Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                            statusButton.setText("下载");
                                        }
                                    }
                                }
                            }
                        });
            }
        }


    }


}
