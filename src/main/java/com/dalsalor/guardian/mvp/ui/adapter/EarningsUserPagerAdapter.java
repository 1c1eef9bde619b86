/*
 * Supplies a fixed two-page fragment pager: position 0 builds a new MyEarningsFragment, position 1
 * a MyUserFragment, and each tab title is read from the caller's list by the same position.
 * Because getCount always returns 2, the titles list must hold at least two entries, or
 * getPageTitle throws.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;

import java.util.ArrayList;
import java.util.List;

public class EarningsUserPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments =new ArrayList<>();
    public EarningsUserPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 get a fragment, and getCount keeps the pager from asking for any
        // other.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment =  new MyEarningsFragment();
                break;
            case 1://我的用户fragment
                fragment =  new MyUserFragment();
                break;
        }
        return fragment;

    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
