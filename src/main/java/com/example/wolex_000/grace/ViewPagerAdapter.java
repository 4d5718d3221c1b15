/*
 * Supplies a pager with two fragments, a new Tab1 at position 0 and a new Tab2 at position 1,
 * titled from the array passed to the constructor. getCount returns 2 rather than PAGE_COUNT, so
 * the pager only asks for those two positions. The title array therefore needs at least two
 * entries.
 */
package com.example.wolex_000.grace;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {


    final int PAGE_COUNT = 8;

    private String tabtitles[] ;

    public ViewPagerAdapter(FragmentManager fm, String tabtitles[]) {
        super(fm);
        this.tabtitles = tabtitles;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {


        switch (position){
            case 0:
                return new Tab1();
            case 1:
                return new Tab2();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabtitles[position];
    }

}
