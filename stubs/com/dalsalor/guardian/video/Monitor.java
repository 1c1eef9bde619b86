// Stands in for the video ad player's play-tracking entry (missing from the project); the app only carries lists of
// them inside the ad data.
package com.dalsalor.guardian.video;

public class Monitor {
}
