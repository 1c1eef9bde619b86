package com.dalsalor.guardian.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The catalogue tests' base: a signed-in user, the main screen, clicks in the game lists, the popup shown
 * last. The main screen is closed after each test, as when the app closes (it keeps its tab pages in a
 * process-wide factory until then).
 */
public abstract class Catalog extends AppTestBase {

    private static final List<ActivityController<MainActivity>> MAINS = new ArrayList<>();

    @After
    public void closeMain() {
        for (ActivityController<MainActivity> main : MAINS) {
            main.pause().stop().destroy();
        }
        MAINS.clear();
    }

    /** The main screen as the splash screen opens it, on its home tab. */
    static MainActivity main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MAINS.add(main);
        return main.get();
    }

    /** The main screen switched to its games tab. */
    static MainActivity gamesTab() {
        MainActivity main = main();
        click(main.findViewById(R.id.ll_game));
        return main;
    }

    /** Signs in the seeded user 13800000001 the way the app keeps a user: the "user" preference. */
    static void signIn() {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "user",
                "{\"id\":\"1001\",\"phone\":\"13800000001\",\"nickname\":\"江湖老手\"}");
    }

    /**
     * A tap, a second after the last thing done (the app's single-click guard lets one tap through per
     * second of uptime); the looper then runs, as ButterKnife's click handlers take the next tap only after it.
     */
    static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The view of a row, after the list is laid out tall enough to show its rows. */
    static android.view.View row(RecyclerView list, int position) {
        listed(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of all rows of a list (laid out as if scrolled through). */
    static String listed(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestBase.texts(list);
    }

    /** Taps the shown text: the click goes to the nearest view under it that handles clicks. */
    static void clickText(android.view.View root, String text) {
        android.view.View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        click(view);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
