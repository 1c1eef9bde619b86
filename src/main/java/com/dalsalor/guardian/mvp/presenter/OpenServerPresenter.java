/*
 * Loads the open-server list for a game id through the model and turns the response into a flat
 * list of KaifuEntity rows for the view. A successful response with data is built into sections,
 * while a nonzero code, null data or a failed request all give the view an empty list. Sections
 * are added in a fixed order, today, then tomorrow, then yesterday, and a null or empty section
 * adds nothing. The four extra constructor fields are kept until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OpenServerPresenter extends BasePresenter<OpenServerContract.Model, OpenServerContract.View2> {

    private RxErrorHandler rxErrorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public OpenServerPresenter(OpenServerContract.Model model, OpenServerContract.View2 rootView, RxErrorHandler rxErrorHandler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
        // BasePresenter keeps the model and view, and this class reaches them as mModel and
        // mRootView.
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Runs the superclass onDestroy() first, then clears the four fields this class holds so it no longer
     * keeps references to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The request is subscribed on the Schedulers.io() scheduler and results arrive on the
     * Android main thread, so both callbacks below may update the UI.
     */
    public void loadOpenServers(String gameId)
    {
        mModel.loadOpenServers(gameId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenServerResult>()
                {
                    @Override
                    public void accept(OpenServerResult openServerResult) throws Exception {
                        // Any code other than 0 is handled like an empty result, so the view
                        // cannot tell a server error from having no servers.
                        if (openServerResult.getCode() == 0)
                        {
                            // each non-empty section gets a title entry (type 0) followed by its items (type 1)
                            List<KaifuEntity> kaifuEntityList = new ArrayList<>();
                            // Example: two today entries, an empty tomorrow list and one yesterday
                            // entry give five rows: title, item, item, title, item. No tomorrow
                            // title appears because that list is empty.
                            if (openServerResult.getData() != null)
                            {
                                List<OpenServerResult.Result.Data> todayList = openServerResult.getData().getToday();
                                if (todayList != null && todayList.size() > 0)
                                {
                                    // A title row gets a title but no data, and an item row gets
                                    // data but no title.
                                    KaifuEntity kaifuEntity = new KaifuEntity(0);
                                    kaifuEntity.setTitle("今日开服");
                                    kaifuEntityList.add(kaifuEntity);
                                    for (OpenServerResult.Result.Data data : todayList)
                                    {
                                        // The local variable is reused, but each pass creates a
                                        // new KaifuEntity, so rows added earlier keep their own
                                        // data.
                                        kaifuEntity = new KaifuEntity(1);
                                        kaifuEntity.setData(data);
                                        kaifuEntityList.add(kaifuEntity);
                                    }
                                }
                                // Tomorrow's rows always follow today's and come before
                                // yesterday's; this order is fixed here and is not taken from the
                                // response.
                                List<OpenServerResult.Result.Data> tomorrowList = openServerResult.getData().getTomorrow();
                                if (tomorrowList != null && tomorrowList.size() > 0)
                                {
                                    KaifuEntity kaifuEntity = new KaifuEntity(0);
                                    kaifuEntity.setTitle("即将开服");
                                    kaifuEntityList.add(kaifuEntity);
                                    for (OpenServerResult.Result.Data data : tomorrowList)
                                    {
                                        kaifuEntity = new KaifuEntity(1);
                                        kaifuEntity.setData(data);
                                        kaifuEntityList.add(kaifuEntity);
                                    }
                                }
                                // Yesterday's section is added last, with the same
                                // title-then-items shape as the two above.
                                List<OpenServerResult.Result.Data> yesterdayList = openServerResult.getData().getYesterday();
                                if (yesterdayList != null && yesterdayList.size() > 0)
                                {
                                    KaifuEntity kaifuEntity = new KaifuEntity(0);
                                    kaifuEntity.setTitle("历史开服");
                                    kaifuEntityList.add(kaifuEntity);
                                    for (OpenServerResult.Result.Data data : yesterdayList)
                                    {
                                        kaifuEntity = new KaifuEntity(1);
                                        kaifuEntity.setData(data);
                                        kaifuEntityList.add(kaifuEntity);
                                    }
                                }
                                // The list is passed on even when all three sections were null or
                                // empty, so the view also gets an empty list in that case.
                                mRootView.showOpenServers(kaifuEntityList);
                            }
                            else
                            {
                                mRootView.showOpenServers(new ArrayList<KaifuEntity>());
                            }
                        }
                        else
                        {
                            mRootView.showOpenServers(new ArrayList<KaifuEntity>());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Failures are logged and shown the same way as an empty result. Only this
                        // path checks mRootView for null.
                        if (mRootView != null)
                        mRootView.showOpenServers(new ArrayList<KaifuEntity>());
                    }
                });
    }
}
