/*
 * Keeps one Fragment per main-screen tab position in a process-wide singleton, so switching tabs
 * reuses a page instead of building a new one. getFragment creates a page the first time its
 * position is asked for and caches it. release empties the cache and drops the singleton, so the
 * next main screen starts with new pages. getInstance does no locking.
 */
package com.dalsalor.guardian.app.utils;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

/**
 * 主页Tab的Fragment工厂：每个位置只创建一次
 */
public class FragmentFactory {

    private static FragmentFactory instance;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public static FragmentFactory getInstance() {
        // Lazy creation without locking.
        if (instance == null) {
            instance = new FragmentFactory();
        }
        return instance;
    }

    /**
     * The main screen's tab pages: 0 home, 1 games, 3 my tab, 5 forum, 6 categories (shown in
     * place of home when the home page is off).
     */
    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = GameFragment.newInstance();
                    break;
                case 3:
                    fragment = UserCenterFragment.newInstance();
                    break;
                case 5:
                    fragment = FriendsFragment.newInstance();
                    break;
                case 6:
                    fragment = ClassifyFragment.newInstance();
                    break;
            }
            // Positions other than 0, 1, 3, 5 and 6 leave fragment null, so the caller gets null
            // and the switch runs again on the next call.
            fragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Forgets the pages, so the next main screen gets new ones.
     */
    public void release() {
        // After this, getInstance builds a new factory and every page comes from newInstance
        // again.
        fragments.clear();
        instance = null;
    }
}
