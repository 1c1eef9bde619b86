package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsalor.guardian.mvp.model.api.db.VideoRecordManager;
import com.dalsalor.guardian.mvp.model.entity.VideoRecord;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The list video player. With setParams it knows which game the video belongs to, and records
 * the play position and state of that video (VideoRecord) when playback pauses or ends.
 * MainActivity clears the records when the app closes.
 */
public class MyVideoView extends JZVideoPlayerStandard {

    private String gameName;
    private int gameId;
    private String videoUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(String gameName, int gameId, String videoUrl) {
        this.gameName = gameName;
        this.gameId = gameId;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        saveRecord();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        saveRecord();
    }

    /** Only players that were given their game by setParams keep a record. */
    private void saveRecord() {
        if (videoUrl != null) {
            new VideoRecordManager().insertOrReplace(new VideoRecord(gameId, gameName, String.valueOf(gameId), null,
                    videoUrl, getCurrentPositionWhenPlaying(), currentState));
        }
    }
}
