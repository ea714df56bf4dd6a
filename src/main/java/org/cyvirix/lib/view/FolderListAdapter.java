/*
 * Backs a ListView of photo folders. setData replaces the folder lists, getView fills one
 * lib_folder_item row per folder, and dispose empties the data and unhooks the list view given to
 * setListView. Each folder's first photo supplies both the row's title and its thumbnail.
 */
package org.cyvirix.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.R;
import org.cyvirix.lib.service.ImageMediaItem;
import org.cyvirix.lib.service.PhotoFolders;

/**
 * One row per photo folder: its first photo, its name and its photo count.
 */
public class FolderListAdapter extends BaseAdapter {
    private final Context context;
    private ListView listView;
    private List<List<ImageMediaItem>> folders = new ArrayList<>();

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setData(PhotoFolders photoFolders, List<List<ImageMediaItem>> folders) {
        // A null list becomes an empty one, so getCount never fails after setData.
        this.folders = folders == null ? new ArrayList<>() : folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    /** The folder's list of photos. */
    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getTitle(int position) {
        // The folder must hold at least one photo; an empty one throws IndexOutOfBoundsException
        // here and in getView.
        return folders.get(position).get(0).getBucketName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.lib_folder_item, parent, false);
        List<ImageMediaItem> folder = folders.get(position);
        ((TextView) row.findViewById(R.id.folder_name)).setText(getTitle(position) + " (" + folder.size() + ")");
        // Glide clears an earlier request on the same ImageView, so a reused row doesn't end up
        // showing a previous folder's thumbnail.
        Glide.with(context).load(folder.get(0).getUri()).centerCrop().into((ImageView) row.findViewById(R.id.folder_icon));
        return row;
    }

    /** Drops the folders and leaves the list view it was set on. */
    public void dispose() {
        folders = new ArrayList<>();
        // Unhooks the list view only if it still uses this adapter, which leaves an adapter set on
        // it later in place.
        if (listView != null && listView.getAdapter() == this) {
            listView.setAdapter(null);
        }
        listView = null;
    }
}
