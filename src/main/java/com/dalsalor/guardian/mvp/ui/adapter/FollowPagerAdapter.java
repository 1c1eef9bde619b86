/*
 * Backs the follow section's four-tab pager. Position 0 creates the friends fragment, 1 the fans
 * fragment, 2 the followed-users fragment and 3 the followed-games fragment, each through its
 * newInstance factory. The tab count and titles come from a private copy of the caller's title
 * list. The fragment the pager reports as primary is recorded in currentFragment each time
 * setPrimaryItem runs.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendsPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *我的关注父类viewPager
 */
public class FollowPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();

    // 当前选中的 Fragment
    private Fragment currentFragment;
    public FollowPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        // Titles are copied rather than referenced, so later changes to the caller's list do not
        // change the tab count.
        this.titles.addAll(titles);
    }


    @Override
    public int getCount() {
        // The field is initialised at declaration, so the count is simply the number of titles
        // copied in. Any position beyond 3 would make getItem return null.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = MyFriendsPagerFragment.newInstance();
                break;
            case 1:
                fragment = MyFansFragment.newInstance();
                break;
            case 2:
                fragment = MyFollowFragment.newInstance();
                break;
            case 3:
                fragment = MyFollowGameFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The super call runs first, then the object the pager passes in, which is the fragment it
        // built in getItem, is kept as the currently shown page.
        currentFragment = (Fragment) object;
    }
}
