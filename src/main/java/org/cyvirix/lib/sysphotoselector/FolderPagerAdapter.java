/*
 * Feeds a ViewPager one photo-grid fragment per folder. Each folder is a list of ImageMediaItem,
 * and its first item names the page. Call setFolders, setMode and setOnPhotoClickListener before
 * pages are made, because each getItem reads the current folders, mode and listener once, when it
 * builds a fragment. Taps in any page's grid go through a wrapper that looks up the listener at
 * tap time, so dispose also silences pages already on screen.
 */
package org.cyvirix.lib.sysphotoselector;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.service.ImageMediaItem;

/**
 * One page per photo folder, each a CommonPhotoFragment grid; a page's title is its folder's name.
 */
public class FolderPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private List<List<ImageMediaItem>> folders = new ArrayList<>();
    private int mode = 1;
    private OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClicked(ImageMediaItem item, View view);

        /** A folder's page was made. */
        void onAlbumLoaded();
    }

    public FolderPagerAdapter(FragmentManager fm, Context context) {
        // Only the shown page's fragment is resumed; the pages kept beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    public void setFolders(List<List<ImageMediaItem>> folders) {
        this.folders = folders;
        // Pages already made keep their fragments and data, since getItemPosition isn't overridden
        // and PagerAdapter's default returns POSITION_UNCHANGED. The new list must be non-null, as
        // getCount reads its size.
        notifyDataSetChanged();
    }

    /** The pages' select mode: 1 multi-select, any other single-select. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        CommonPhotoFragment fragment = new CommonPhotoFragment();
        fragment.setContext(context);
        fragment.setSelectMode(mode);
        fragment.setPhotoData(folders.get(position), false);
        fragment.setListener(new CommonPhotoFragment.OnCommonPhotoActionListener() {
            @Override
            public void onItemSelected(ImageMediaItem item, View itemView) {
                if (listener != null) {
                    listener.onPhotoClicked(item, itemView);
                }
            }

            @Override
            public void onSelectionBlocked() {
            }
        });
        // Fires once for each fragment built, so it fires again whenever the pager rebuilds a page
        // it had let go.
        if (listener != null) {
            listener.onAlbumLoaded();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each folder must hold at least one photo, or get(0) throws IndexOutOfBoundsException.
        return folders.get(position).get(0).getBucketName();
    }

    /** Taps on the pages reach no one from now on. */
    public void dispose() {
        listener = null;
    }
}
