package com.dalsalor.guardian.mvp.model;

/**
 * Posted under the tag "post_download_record" when a download starts; SubPackageService receives
 * it as the DownloadRecord it is.
 */
public class DownloadRecordEvent extends DownloadRecord {

    public DownloadRecordEvent(String pfgameid, String platformid, String pfgamename, String channel) {
        super(pfgameid, platformid, pfgamename, channel);
    }
}
