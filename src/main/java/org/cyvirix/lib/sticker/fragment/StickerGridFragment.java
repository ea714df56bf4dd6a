/*
 * Shows one sticker category as a grid and reports taps. onCreateView builds a new
 * StickerIconAdapter, sizes it to the activity's screen, and loads the stickers of the type given
 * to the constructor. Item clicks pass the tapped resource and this fragment's type to the
 * listener, if one is set. The adapter's bitmaps are freed in onDestroy, or earlier when
 * releaseAdapter is called.
 */
package org.cyvirix.lib.sticker.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import org.cyvirix.instasticker.R;
import org.cyvirix.lib.resource.WBImageRes;
import org.cyvirix.lib.sticker.enumoperations.StickerTypeOperation;
import org.cyvirix.lib.sticker.adapter.StickerIconAdapter;

@SuppressLint("ValidFragment")
public class StickerGridFragment extends Fragment {

    private GridView gridView;
    private StickerIconAdapter adapter;
    private StickerTypeOperation.StickerType type;
    /** For the system's recreation from saved state; the type is then null. */
    public StickerGridFragment() {
    }
    /**
     * The type is kept only in a field and is not put in the fragment's arguments.
     */
    @SuppressLint("ValidFragment")
    public StickerGridFragment(StickerTypeOperation.StickerType type) {
        this.type = type;
    }
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.recycle();
        }
    }
    /**
     * Read at click time, so a listener set after the view is created still receives clicks.
     */
    private StickerClickListener listener;
    public void setStickerClickListener(StickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_grid_fragment, container, false);
        gridView = (GridView) view.findViewById(R.id.sticker_gridView);
        // setContext must come before loadStickers, because loading and cell sizing both use the
        // context.
        adapter = new StickerIconAdapter();
        adapter.setContext(getActivity());
        adapter.loadStickers(type);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItem returns the resource at this position in the adapter's list.
                WBImageRes wbRes = (WBImageRes) adapter.getItem(position);
                if (listener != null) {
                    listener.onStickerClick(wbRes, type);
                }
            }
        });
        gridView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        // Bitmaps are recycled before the base class finishes destroying the fragment.
        releaseAdapter();
        super.onDestroy();
    }

    public interface StickerClickListener {
        public void onStickerClick(WBImageRes res, StickerTypeOperation.StickerType type);
    }
}
