/*
 * Fetches a list of VIP levels from the VipContract model and reshapes it into a VipParserData for
 * the GameDetailView. The request runs on the io scheduler, and its callbacks run on the main
 * thread. On success it gathers each level's name, original money and a VipAndPowerEntity. Unless
 * type is "2", it also builds a flat price list from the first level's platforms and every level's
 * discount_money. An empty or unsuccessful response shows the empty state, or only hides loading
 * during a refresh. A thrown error always shows the empty state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.vip.GameDetailView;
import com.dalsalor.guardian.mvp.contract.vip.VipContract;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VipPresenter extends BasePresenter<VipContract, GameDetailView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;

    public VipPresenter(VipContract model, GameDetailView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only id, gameCode and platformId reach the model; type and isRefresh steer the parsing
     * below.
     */
    public void loadVipList(String id, String type, String gameCode, final boolean isRefresh, String platformId) {
        mModel.getVipList(id, gameCode, platformId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipResult>() {
                    @Override
                    public void accept(VipResult vipResult) throws Exception {
                        //解析数据 获得vip 对应的平台和价格
                        if (vipResult.getCode() == 0 && vipResult.getData() != null && vipResult.getData().getData().size() > 0){
                            List<String> listvip = new ArrayList<>();
                            List<Integer> listPriceOld = new ArrayList<>();
                            List<String> listPrice = new ArrayList<>();
                            List<VipAndPowerEntity> listPower = new ArrayList<>();
                            // Filled only when type is not "2"; otherwise it and listPrice reach
                            // VipParserData empty.
                            List<VipResult.DataBeanX.Result.Platform> listPlat = new ArrayList<>();

                            if (!"2".equals(type)){
                                // Platforms come from the first level only. Each platform index j
                                // then picks the j-th entry of every level's discount_money, so
                                // each level needs at least as many discounts as the first level
                                // has platforms.
                                if (vipResult.getData().getData().get(0).getPlatform() != null) {
                                    listPlat.addAll(vipResult.getData().getData().get(0).getPlatform());
                                    // Worked example with platforms A and B and levels L0, L1 and
                                    // L2, without a refresh. listPrice becomes A, L0[0], L1[0],
                                    // L2[0], B, L0[1], L1[1], L2[1]. On a refresh the names are
                                    // left out, giving the six discounts in the same order.
                                    for (int j = 0; j < listPlat.size() ; j++) {
                                        if (!isRefresh){
                                            listPrice.add(listPlat.get(j).getName());
                                        }

                                        for (int i = 0; i < vipResult.getData().getData().size() ; i++) {
                                            // Appending "" stores each discount as a string,
                                            // whatever numeric type discount_money holds.
                                            listPrice.add(vipResult.getData().getData().get(i).getDiscount_money().get(j)+"");
                                        }

                                    }
                                }
                            }


                            // This loop runs for every type, so listvip, listPriceOld and
                            // listPower line up index for index with the levels in the response.
                            for (VipResult.DataBeanX.Result  result: vipResult.getData().getData()){
                                listvip.add(result.getLevel());
                                listPriceOld.add(result.getMoney());
                                listPower.add(new VipAndPowerEntity(result.getLevel(), result.getPower(), result.getCondition()));
                            }

                            VipParserData parserData = new VipParserData(listvip, listPower, listPriceOld, listPrice, listPlat);
                            for (Integer integer : listPriceOld) {
                                Log.e("pre",integer+"");
                            }

                            // Sends the parsed data, isRefresh and the response's total to the
                            // view, and skips the update if mRootView has been cleared.
                            if (mRootView != null){
                                mRootView.showVipData(parserData, isRefresh, vipResult.getData().getTotal());
                            }
                        } else {
                            // Covers a non-zero code, null data and an empty level list alike.
                            if (!isRefresh){
                                mRootView.showEmpty();
                            } else {
                                LogUtils.log("xxx","hide");
                                mRootView.hideLoading();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows the empty state even on a refresh, provided mRootView
                        // is still set.
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showEmpty();
                        }
                    }
                });
    }

}
