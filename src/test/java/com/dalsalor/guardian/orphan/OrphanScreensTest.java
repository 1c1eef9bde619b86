/*
 * Starts each screen straight from an explicit intent built by intent(), with no user or server
 * setup first, and checks through AppTestBase.texts that it rendered its expected text.
 */
package com.dalsalor.guardian.orphan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.dalsalor.guardian.video.test.VideoTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing in the app opens, each started by its intent. */
public class OrphanScreensTest extends AppTestBase {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void ensureOrderShowsItsPage() {
        assertTrue(texts(launch(EnsureOrderActivity.class, intent(EnsureOrderActivity.class))).contains("确认订单"));
    }

    @Test
    public void videoTestListsItsVideos() {
        String shown = texts(launch(VideoTestActivity.class, intent(VideoTestActivity.class)));
        // Passing the shown text as the message prints the whole screen when either phrase is
        // missing.
        assertTrue(shown, shown.contains("今日必学") && shown.contains("想成为全栈工程师吗"));
    }
}
