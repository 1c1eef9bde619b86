package com.dalsalor.guardian.recharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

    static CommonService api() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
    }

    /** Signs the seeded user in (13800000001, pay password 123456) the way LoginPresenter stores a login. */
    static void signIn() {
        String user = api().userLogin("13800000001", "abc123", "0", "1").blockingFirst().getData().toString();
        PreferenceUtils.putString(AppUtils.getContext(), "user", user);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The shown view of that id: a screen may hold hidden pages with the same ids. */
    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) shown(a.getWindow().getDecorView(), id)).setText(text);
    }

    /** ButterKnife's click listeners take one click per main-looper turn: the turn after the click lets the next one in. */
    static void click(Activity a, int id) {
        shown(a.getWindow().getDecorView(), id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
