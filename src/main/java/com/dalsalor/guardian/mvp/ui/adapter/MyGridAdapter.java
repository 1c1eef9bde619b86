/*
 * Feeds a nine-image grid and opens ViewBigImageActivity when a cell is tapped. The constructor
 * copies every big-image URL, in grid order, into a list, so the tapped index picks the same
 * picture in that list. The bundle sent carries that index and the full list.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.jess.arms.base.App;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGridAdapter extends NineGridViewAdapter {
    /**
     * Holds the big-image URLs in the same order as the ImageInfo list, which lets the click index
     * point into it.
     */
    private ArrayList imageUris=new ArrayList();

    public MyGridAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);

        // Filled once here; changes to the ImageInfo list after construction are not reflected.
        for (ImageInfo imageInfos:imageInfo){
            imageUris.add(imageInfos.getBigImageUrl());
        }
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        // The base handling runs first, before the full-screen viewer is started.
        super.onImageItemClick(context, nineGridView, index, imageInfo);
        Bundle bundle=new Bundle();
        bundle.putInt("selet",2);
        bundle.putInt("code", index);
        bundle.putStringArrayList("imageuri", imageUris);
        // The intent is built against the current activity from the app component, not the context
        // passed into this method.
        final Intent intent = new Intent(((App)context.getApplicationContext()).getAppComponent().appManager().getCurrentActivity(), ViewBigImageActivity.class);
        intent.putExtras(bundle);
        com.jess.arms.utils.UiUtils.startActivity(intent);

    }
}
