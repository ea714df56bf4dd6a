/*
 * Feeds a two-page pager: page 0 is a frame grid built with the MAG data type, page 1 a grid with
 * the SIMPLE type, and tab titles are read from string resources through the application context.
 * The click listener must be set before the pager requests pages, because getItem hands the
 * field's current value to each fragment it creates, and fragments made earlier keep whatever
 * listener they received.
 */
package com.miribex.StyleInstaFrame.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;
import com.miribex.StyleInstaFrame.R;
import com.miribex.StyleInstaFrame.fragment.FrameGridAdapter;
import com.miribex.StyleInstaFrame.fragment.FrameGridFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Shared by both grid pages; null until setOnFrameIconItemClickListener is called.
     */
    FrameGridFragment.OnFrameIconItemClickListener listener;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setOnFrameIconItemClickListener(FrameGridFragment.OnFrameIconItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new fragment on each call rather than caching one, so the listener is attached
     * again every time a page is recreated.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        if (i == 0) {
            FrameGridFragment mFrameGridFragment = new FrameGridFragment(FrameGridAdapter.FrameDataType.MAG);
            mFrameGridFragment.setOnFrameIconItemClickListener(listener);
            fragment = mFrameGridFragment;
        } else if (i == 1) {
            FrameGridFragment mFrameGridFragment = new FrameGridFragment(FrameGridAdapter.FrameDataType.SIMPLE);
            mFrameGridFragment.setOnFrameIconItemClickListener(listener);
            fragment = mFrameGridFragment;
        } else {
            // Fallback for indexes above 1; with getCount fixed at 2 the pager never asks for
            // these.
            fragment = new MainFragment();
            Bundle args = new Bundle();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Limits the pager to the two grid pages, which is why getItem's fallback branch and later
        // title cases are not reached.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String strRet = null;
        switch (position) {
            case 0:
                strRet = StyleInstaFrameApplication.getContext().getResources().getString(R.string.mag);
                break;
            case 1:
                strRet = StyleInstaFrameApplication.getContext().getResources().getString(R.string.simple);
                break;
            default:
                // Titles past the second page are numbered from one, so position 2 would read
                // "OBJECT 3".
                strRet = "OBJECT " + (position + 1);
                break;
        }
        return strRet;
    }
}
