/*
 * Checks the test server through the app's own models and their normal dependencies. The
 * dependencies come from the application's AppComponent. Each test calls a model and reads the
 * blocking result. One test stops the server and expects a refused connection. Others read answers
 * built from stored data, and one uploads a file and downloads it again by the returned URL.
 */
package com.dalsalor.guardian.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.mvp.model.AppInfoModel;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.model.UserInfoModel;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The server stand-in, reached through the app's own models and its base-URL setting. */
public class ServerTest extends AppTestBase {

    private static AppComponent app() {
        // The running application is cast to App to reach the same component that the app's own
        // code uses.
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void startsAndStopsWithinTheTest() {
        AppInfoModel model = new AppInfoModel(app().repositoryManager(), app().gson(), app().application());
        // Code 0 is the success answer, showing that the server is up before it is stopped.
        assertEquals(0, model.loadVersion("7", "1", 1).blockingFirst().getCode());
        ApiServer.stop();
        try {
            model.loadVersion("7", "1", 1).blockingFirst();
            throw new AssertionError("the stopped server answered");
        } catch (RuntimeException refused) {
            // blockingFirst wraps the failure in a RuntimeException; its cause must be a refused
            // connection, which shows that nothing answers after stop.
            assertTrue(String.valueOf(refused.getCause()), refused.getCause() instanceof java.net.ConnectException);
        }
    }

    @Test
    public void getWithQueryAnswersFromTheStore() {
        AppInfoModel model = new AppInfoModel(app().repositoryManager(), app().gson(), app().application());
        // The third argument is the version the app reports. At 100 the stored version 2.0.0 is
        // offered.
        VersionResult older = model.loadVersion("7", "1", 100).blockingFirst();
        assertEquals("2.0.0", older.getData().getVersion_name());
        // The download link points at the local loopback address, so a download reaches the test
        // server.
        assertTrue(older.getData().getDownurl().startsWith("http://127.0.0.1:"));
        // At 200 the store offers no version, so data is null.
        assertNull(model.loadVersion("7", "1", 200).blockingFirst().getData());
    }

    @Test
    public void formPostAnswersFromTheStore() {
        LoginModel model = new LoginModel(app().repositoryManager(), app().gson(), app().application());
        LoginResult ok = model.login("13800000001", "abc123", "7").blockingFirst();
        assertEquals("江湖老手", ok.getData().getNickname());
        LoginResult unknown = model.login("13900000009", "abc123", "7").blockingFirst();
        // A phone number with no stored account gets the server's not-registered message.
        assertEquals("该账号未注册", unknown.getMsg());
    }

    @Test
    public void multipartPostChangesTheStore() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        // A few arbitrary bytes are written to a temporary file, and the served copy is compared
        // with them byte by byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(icon.toPath(), bytes);
        UserInfoModel model = new UserInfoModel(app().repositoryManager(), app().gson(), app().application());
        BaseResult result = model.uploadIcon("1001", icon).blockingFirst();
        assertEquals(0, result.getCode());
        // The upload's data field is a URL that serves the stored file.
        try (InputStream in = new URL(result.getData()).openStream()) {
            byte[] served = new byte[bytes.length];
            // A single read is expected to return all seven bytes.
            assertEquals(bytes.length, in.read(served));
            assertArrayEquals(bytes, served);
        }
        // User 999 has no login, so the same upload is refused with 请先登录.
        assertEquals("请先登录", model.uploadIcon("999", icon).blockingFirst().getMsg());
    }
}
