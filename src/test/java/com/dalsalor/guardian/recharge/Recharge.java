package com.dalsalor.guardian.recharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.jess.arms.base.App;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the recharge and wallet tests. */
abstract class Recharge extends AppTestBase {

    /** Signs the seeded user in (13800000001, pay password 123456) the way LoginPresenter stores a login. */
    static void signIn() {
        CommonService api = ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class);
        String user = api.userLogin("13800000001", "abc123", "0", "1").blockingFirst().getData().toString();
        PreferenceUtils.putString(AppUtils.getContext(), "user", user);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** ButterKnife's click listeners take one click per main-looper turn: the turn after the click lets the next one in. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
