/*
 * Shows the user's stored sub-packages and download tasks as a single list. Sub-package rows use
 * type 1 and come first; download-task rows use type 0 and follow. The list is loaded from
 * SubPackageManager and DownloadTaskManager in initData, and onReceiveSub rebuilds it when the
 * stored sub-packages no longer match. A long press opens a delete dialog: it removes the stored
 * record, and for a task it also stops the download and deletes its file. downloadItems is the
 * list handed to the adapter with setNewData. Deletion, rebuilding and the lifecycle hooks all
 * change it in place, and they detach DownloadManager listeners, keyed by task URL, for task rows.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.FileUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerMyDownloadComponent;
import com.dalsalor.guardian.di.module.DetailModule;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter2;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;

public class MyDownloadActivity extends BaseActivity<UserServicePresenter>
        implements UserServiceContract.View {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.rcv_get_download_url)
    RecyclerView mRcvGetDownloadUrl;
    @BindView(R.id.tv_download_open_tips)
    TextView mOpenTipsTv;
    @BindView(R.id.layout_download_tips)
    LinearLayout mTipsLayout;
    private DownloadAdapter2 adapter;
    private UserServiceResult.DataBean userServiceData;
    private HighLight highlightView;
    private Gson gson = new Gson();
    /**
     * Read from preferences in initData. The value "1" makes the tips bar visible, and the adapter
     * also receives the value.
     */
    private String rechargeStatus;
    private SubPackageManager subPackageManager;
    private DownloadTaskManager downloadTaskManager;
    /**
     * Passed to the adapter with setNewData. Removing or clearing entries here changes what the
     * adapter shows once it is notified or given the list again.
     */
    private List<DownloadItem> downloadItems;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.download_list;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * The preference flag defaults to true, so the first call ever shows the highlight tip. The
     * flag is then written as false, so later visits skip the tip.
     */
    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        userServiceData = data;
        if (PreferenceUtils.getBoolean(this, "first_open_my_download", true)) {
            showNextKnownTipView();
            PreferenceUtils.putBoolean(this, "first_open_my_download", false);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMyDownloadComponent
                .builder()
                .appComponent(appComponent)
                .detailModule(new DetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    /**
     * Overlays view_download_tips below mTipsLayout with a rectangular highlight and a 5.0F
     * offset. Because autoRemove is off, the click callback is what removes the overlay, showing
     * it first if it is not showing.
     */
    public void showNextKnownTipView() {
        LogUtils.log(TAG, "showNextKnownTipView==");
        highlightView = new HighLight(this).autoRemove(false)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        if (highlightView != null) {
                            if (!highlightView.isShowing()) {
                                highlightView.show();
                            }
                            highlightView.remove();
                        }
                    }
                })
                .addHighLight(mTipsLayout, R.layout.view_download_tips, new zhy.com.highlight.position.OnBottomPosCallback(5.0F), new zhy.com.highlight.shape.RectLightShape())
                .show();
    }

    /**
     * subPackageManager, downloadTaskManager and downloadItems are created here before any rows
     * are loaded. The user-service request is sent first, and its answer arrives later through
     * showUserService.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        subPackageManager = new SubPackageManager();
        mTitle.setText("我的下载");
        downloadItems = new ArrayList<>();
        mPresenter.requestUserService("" + AppUtils.getUserId());

        rechargeStatus = PreferenceUtils.getString(this, "rechargeStatus");
        LogUtils.init();
        LogUtils.log(TAG, "rechargeStatus==" + rechargeStatus);
        if ("1".equals(rechargeStatus)) {
            mTipsLayout.setVisibility(View.VISIBLE);
        }
        downloadTaskManager = new DownloadTaskManager();
        adapter = new DownloadAdapter2(this, rechargeStatus);
        mRcvGetDownloadUrl.setLayoutManager(new LinearLayoutManager(this));
        mRcvGetDownloadUrl.setAdapter(adapter);
        adapter.bindToRecyclerView(mRcvGetDownloadUrl);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        // The dialog title depends on the row type. For task rows, the JSON in the task's extra
        // field is parsed: as DownloadInfo (pfgamename) when isGame is "2", otherwise as
        // ProductNameResult.DataBean (gamename). Sub-package rows use their own pfgamename.
        adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Log.e("xxx", "onItemLongClick");
                final DownloadItem item = (DownloadItem) adapter.getItem(position);
                final Dialog dialog = new Dialog(MyDownloadActivity.this, R.style.MyDialog);
                View okCancelView = LayoutInflater.from(MyDownloadActivity.this).inflate(R.layout.dialog_delete, null);
                TextView tv = (TextView) okCancelView.findViewById(R.id.dialog_content_tv);

                Button btnOk = (Button) okCancelView.findViewById(R.id.btn_update_ok);
                Button btnCancel = (Button) okCancelView.findViewById(R.id.btn_update_cancel);
                if (item.itemType() == 0) {
                    if ("2".equals(item.downloadTask.getIsGame())) {
                        DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(item.downloadTask.getExtra(), DownloadInfoResult.DownloadInfo.class);
                        tv.setText(downloadInfo.getPfgamename());
                    } else {
                        ProductNameResult.DataBean dataBean = gson.fromJson(item.downloadTask.getExtra(), ProductNameResult.DataBean.class);
                        tv.setText(dataBean.getGamename());
                    }
                } else {
                    tv.setText(item.subPackage.getPfgamename());
                }
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        dialog.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // For a task row, the database record is deleted and the row listener is
                        // cleared at once. Pausing the download, detaching its DownloadManager
                        // listener and deleting the file run on a new thread, off the main thread.
                        // In both cases the row is then removed from downloadItems and the adapter
                        // is refreshed, because the adapter was given that same list.
                        if (item.itemType() == 0) {

                            downloadTaskManager.delete(item.downloadTask);

                            item.listener = null;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DownloadManager.getInstance(AppUtils.getContext()).isDownloading(item.downloadTask.getUrl())) {
                                        DownloadManager.getInstance(AppUtils.getContext()).pause(item.downloadTask.getUrl());
                                    }
                                    DownloadManager.getInstance(AppUtils.getContext()).removeListener(item.downloadTask.getUrl());
                                    FileUtils.deleteFile(new File(item.downloadTask.getPath()));
                                }
                            }).start();
                        } else {
                            subPackageManager.delete(item.subPackage);
                        }
                        downloadItems.remove(item);
                        MyDownloadActivity.this.adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(okCancelView);
                dialog.show();

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Sub-package rows are added before task rows, so sub-packages always appear at the top.
        // onReceiveSub rebuilds the list in the same order.
        List<SubPackage> subPackageList = subPackageManager.loadAll();
        for (SubPackage subPackage : subPackageList) {
            DownloadItem item = new DownloadItem();
            item.subPackage = subPackage;
            item.setType(1);
            downloadItems.add(item);
        }

        List<DownloadTask> taskList = downloadTaskManager.loadAll();

        List<DownloadItem> downloadTaskList = new ArrayList<>();
        for (DownloadTask task : taskList) {
            DownloadItem item = new DownloadItem();
            item.downloadTask = task;
            item.setType(0);
            downloadTaskList.add(item);
        }
        downloadItems.addAll(downloadTaskList);
        adapter.setNewData(downloadItems);
    }

    /**
     * The close icon hides the tips bar and shows the "open tips" link; that link reverses the
     * change. The "more" link opens ChargeDescActivity.
     */
    @OnClick({R.id.top_back_btn, R.id.img_download_colose_tips, R.id.tv_download_more_tips, R.id.tv_download_open_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.img_download_colose_tips:
                mOpenTipsTv.setVisibility(View.VISIBLE);
                mTipsLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_download_more_tips:
                Intent intent = new Intent(this, ChargeDescActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_download_open_tips:
                mOpenTipsTv.setVisibility(View.GONE);
                mTipsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Detaches the DownloadManager listener of every task row, by URL, so the download manager no
     * longer calls into rows of a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (DownloadItem item : downloadItems) {
            if (item.itemType() == 0) {
                DownloadManager.getInstance(AppUtils.getContext()).removeListener(item.downloadTask.getUrl());
            }
        }
    }

    /**
     * Delivered on the main thread for events tagged "get_subpackage". The event's own sub-package
     * is not compared; instead the shown rows are checked against everything now stored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void onReceiveSub(SubPackage subPackage) {
        Log.e("xxxx", "onReceiver ");
        boolean isHasBDate = false;
        List<DownloadItem> items = adapter.getData();
        List<SubPackage> subPackages = subPackageManager.loadAll();
        Log.e("xxxxxxx", "*****************************");
        // The list is rebuilt if some shown sub-package row no longer matches a stored one by
        // both pfgameid and pfgamename, or if the number of shown and stored sub-packages differs.
        // Example: rows A and B shown with only A stored leads to a rebuild; rows A and B shown
        // with A, B and C stored does too.
        int shownSubCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType() == 1) {
                shownSubCount++;
                boolean hasData = false;
                for (SubPackage subPackage1 : subPackages) {//分包数据库中是否有游戏
                    if (items.get(i).subPackage.getPfgameid().equals(subPackage1.getPfgameid())
                            && items.get(i).subPackage.getPfgamename().equals(subPackage1.getPfgamename())) {
                        hasData = true;
                        Log.e("xxx", "hasdata");
                        break;
                    }
                }

                if (!hasData) {
                    isHasBDate = true;
                    break;
                }
            }
        }
        if (!isHasBDate && shownSubCount != subPackages.size()) {
            isHasBDate = true;
        }

        if (isHasBDate) {
            Log.e("xxx", "刷新列表 ");
            // Listeners of the old task rows are detached before the list is cleared, so those
            // rows stop receiving download callbacks once they are replaced.
            List<DownloadItem> downloadItemList = adapter.getData();
            for (DownloadItem item1 : downloadItemList) {
                if (item1.itemType() == 0) {
                    item1.listener = null;
                    DownloadManager.getInstance(AppUtils.getContext()).removeListener(item1.downloadTask.getUrl());
                }
            }
            // The list is rebuilt the same way as in initData: sub-packages first, then tasks,
            // each with a new DownloadItem.
            downloadItems.clear();
            List<SubPackage> subPackages1 = subPackageManager.loadAll();
            for (SubPackage subPackage1 : subPackages1) {
                DownloadItem item = new DownloadItem();
                item.subPackage = subPackage1;
                item.setType(1);
                downloadItems.add(item);
            }

            List<DownloadTask> taskList = downloadTaskManager.loadAll();

            List<DownloadItem> downloadTaskList = new ArrayList<>();
            for (DownloadTask task : taskList) {
                DownloadItem item = new DownloadItem();
                item.downloadTask = task;
                item.setType(0);
                downloadTaskList.add(item);
            }
            downloadItems.addAll(downloadTaskList);
            adapter.setNewData(downloadItems);
        } else {
            Log.e("xxx", "不需要刷新列表 ");
        }
    }

    /**
     * When the screen comes back, task-row listeners are detached by URL and the same list is set
     * on the adapter again, so every row is bound afresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        for (DownloadItem item : downloadItems) {
            if (item.itemType() == 0) {
                DownloadManager.getInstance(AppUtils.getContext()).removeListener(item.downloadTask.getUrl());
            }
        }
        adapter.setNewData(downloadItems);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void killMyself() {
        finish();
    }
}
