/*
 * Supplies the four pages of a view pager, one fragment class per tab position, and records which
 * page is currently primary. FragmentPagerAdapter calls getItem only when the fragment manager has
 * no fragment for that position yet, so each newInstance normally runs once per page.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendQuestionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;

public class MyFriendPagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;
    public MyFriendPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 match no case and return null; getCount keeps the pager within
        // that range.
        com.jess.arms.base.BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = MyFriendAllContentFragment.newInstance();
                break;
            case 1:
                fragment = MyFriendContentFragment.newInstance();
                break;
            case 2:
                fragment = MyFriendQuestionFragment.newInstance();
                break;
            case 3:
                fragment = MyFriendRewardFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes in the page it makes primary, so currentFragment follows the visible
        // fragment after each change.
        currentFragment = (Fragment) object;
    }

}
