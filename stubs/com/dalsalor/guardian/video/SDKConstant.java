// Stands in for the video ad player's constants (missing from the project): when videos may start by themselves.
package com.dalsalor.guardian.video;

public final class SDKConstant {
    private SDKConstant() {
    }

    public enum AutoPlaySetting {
        AUTO_PLAY_ALWAYS,
        AUTO_PLAY_ONLY_WIFI,
        AUTO_PLAY_NEVER
    }
}
