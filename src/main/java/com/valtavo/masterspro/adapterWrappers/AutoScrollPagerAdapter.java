/*
 * Supplies four intro slides to a view pager. getCount reports four pages, and getItem builds a
 * new slide fragment for positions 0 to 3 and returns null for any other position.
 */
package com.valtavo.masterspro.adapterWrappers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtavo.masterspro.fragments.SlideFourFragment;
import com.valtavo.masterspro.fragments.SlideOneFragment;
import com.valtavo.masterspro.fragments.SlideThreeFragment;
import com.valtavo.masterspro.fragments.SlideTwoFragment;

public class AutoScrollPagerAdapter extends FragmentPagerAdapter {


    /**
     * FragmentPagerAdapter keeps the fragments it creates in this manager, so getItem runs only
     * for pages it does not already hold.
     */
    public AutoScrollPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return new SlideOneFragment();
        else if (position == 1)
            return new SlideTwoFragment();
        else if (position == 2)
            return new SlideThreeFragment();
        else if (position == 3)
            return new SlideFourFragment();
        else
            return null;
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem, because any position from 4 up gets null.
        return 4;
    }
}
