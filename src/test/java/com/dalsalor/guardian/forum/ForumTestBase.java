package com.dalsalor.guardian.forum;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.URL;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forum tests: a signed-in user, the forum tab of the main screen, rows and toasts. */
public abstract class ForumTestBase extends AppTestBase {

    /** Signs in as the app keeps a user: the login answer's user, stored under "user". */
    static void signIn(String phone) throws Exception {
        UserDataBean user = new Gson().fromJson(call("index/user/userLogin?account=" + phone + "&password=abc123").get("data"), UserDataBean.class);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user", user.toString());
    }

    /** Asks the server what a screen of another area would ask it. */
    static JsonObject call(String pathAndQuery) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        try (InputStreamReader in = new InputStreamReader(new URL(base + pathAndQuery).openStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /** Closes the main screen, which lets go of its tab pages (they are kept app-wide while it lives). */
    @org.junit.After
    public void closeMainScreen() {
        if (mainScreen != null && !mainScreen.get().isDestroyed()) mainScreen.pause().stop().destroy();
        mainScreen = null;
    }

    /** The main screen, switched to the forum tab by its bottom-bar button. */
    static MainActivity forumTab() {
        mainScreen = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.ll_comments).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks row {@code position}'s child view {@code id} (or the row itself for id 0). */
    static void clickRow(RecyclerView list, int position, int id) {
        View row = tall(list).findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown fragment of a type, looked up through the screen's nested fragment managers. */
    static <T extends Fragment> T page(android.support.v4.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = page(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list of a page of the "my circle" screen. */
    static RecyclerView list(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> type) {
        return page(screen.getSupportFragmentManager(), type).getView().findViewById(R.id.rcv_game_list);
    }

    /** Lays a list out tall enough for all its rows, as scrolling through it would show them. */
    static RecyclerView tall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** What the system picker hands back for one picked PNG image. */
    static android.content.Intent pickedImage() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return new android.content.Intent().setData(android.net.Uri.fromFile(file));
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
