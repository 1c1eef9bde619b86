// Stands in for the video ad player's result callback (missing from the project).
package com.dalsalor.guardian.video;

public interface AdContextInterface {
    void onAdSuccess();

    void onAdFailed();

    void onClickVideo();
}
