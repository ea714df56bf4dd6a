/*
 * Gives the pager one page per sticker category. The page count, titles and fragments all come
 * from a StickerTypeOperation that is created on first use. Each page is a new StickerGridFragment
 * for the type at that position, given the current click listener. currentFragment records the
 * last fragment built, which releaseCurrentFragment frees.
 */
package org.cyvirix.lib.sticker.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.cyvirix.lib.sticker.enumoperations.StickerTypeOperation;
import org.cyvirix.lib.sticker.fragment.StickerGridFragment;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    StickerTypeOperation typeOperation;
    StickerGridFragment.StickerClickListener listener;
    /**
     * The last fragment built by getItem; this need not be the page on screen, since a pager can
     * build neighbouring pages in advance.
     */
    StickerGridFragment currentFragment;
    public StickerPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void releaseCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.releaseAdapter();
        }
    }

    /**
     * The listener is handed over only when getItem builds a fragment, so fragments that already
     * exist keep the listener they were given.
     */
    public void setStickerClickListener(StickerGridFragment.StickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The framework may call getCount, getItem and getPageTitle in any order, so each one
        // creates the operation object if it is still missing.
        if (typeOperation == null) {
            typeOperation = new StickerTypeOperation(context);
        }
        return typeOperation.getTypeCount();
    }

    @Override
    public Fragment getItem(int position) {
        if (typeOperation == null) {
            typeOperation = new StickerTypeOperation(context);
        }
        StickerTypeOperation.StickerType type = typeOperation.getType(position);
        StickerGridFragment fragment = new StickerGridFragment(type);
        currentFragment = fragment;
        currentFragment.setStickerClickListener(listener);
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (typeOperation == null) {
            typeOperation = new StickerTypeOperation(context);
        }
        return typeOperation.getTypeName(position);
    }
}
