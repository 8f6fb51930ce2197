package com.valtefen.miracle.Payment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Both positions build a HomeFragment, and positions from 2 up get null, so totalTabs
        // must stay at 2 or below. FragmentPagerAdapter keeps the fragments it creates, so this
        // runs only once per position while they live.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new HomeFragment();
            default:
                return null;
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
}
