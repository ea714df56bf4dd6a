package com.miribex.photoframe.frame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.databinding.FrameMetarilActivityBinding;
import com.miribex.photoframe.frame.material.MaterialRepository;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.frame.theme.MagAdapter;
import com.miribex.photoframe.mag.material.store.mag.MagDataWrapper;
import com.miribex.photoframe.mag.material.store.mag.MagStore;
import com.miribex.photoframe.mag.res.mag.MagRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import org.cyvirix.lib.utils.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The template list: the local templates, then the catalogue's. A template opened here goes back
 * to the caller as the extra "magres" when the screen was started for a result, and otherwise opens
 * the editor with it; a catalogue template is downloaded to the material store first.
 */
public class FrameMaterialActivity extends BaseActivity<FrameMetarilActivityBinding> {
    private MagAdapter adapter;

    @NonNull
    @Override
    public Class<FrameMetarilActivityBinding> getBindingClass() {
        return FrameMetarilActivityBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.back.setOnClickListener(v -> finish());
        binding.goToTop.setOnClickListener(v -> binding.magList.scrollToPosition(0));
        adapter = new MagAdapter(this, null) {
            @Override
            public void onItemOpen(MagRes magRes) {
                openTemplate(magRes);
            }

            @Override
            public void onItemDownload(MagRes magRes) {
                // The visible overlay marks a download started from this screen; onDownloadMessage
                // ignores messages while it is hidden. Progress restarts at 0 so an earlier
                // download's value is not shown.
                findViewById(R.id.download_progressBar).setVisibility(View.VISIBLE);
                ((RingProgressBar) findViewById(R.id.progress_bar_dl)).setProgress(0);
                new MagStore(FrameMaterialActivity.this).save(FrameMaterialActivity.this, magRes, null);
            }

            @Override
            public void update(Observable o, Object arg) {
                // the catalogue's templates (those with a zip to download) follow the local ones
                List<MagRes> items = new ArrayList<>(MaterialRepository.getInstance().getMaterials());
                // Catalogue entries without a data URL are left out. The local templates always
                // come first, because the list starts from a copy of them.
                for (MagRes res : MagDataWrapper.getInstance().getMagResList()) {
                    if (res.getDataUrl() != null) items.add(res);
                }
                // The whole list is rebuilt on every update, not appended to.
                setItems(items);
            }
        };
        // Full-width items, as wide in dp as the list (10 dp margins on each side).
        adapter.setLayoutType(1);
        float density = getResources().getDisplayMetrics().density;
        // Pixels divided by density give dp. For example, 1080 px at density 3 is 360 dp, minus 20
        // gives an item size of 340.
        adapter.setItemSize((int) (ScreenUtils.getScreenWidth(this) / density) - 20);
        // The local templates are shown at once, before any catalogue data arrives.
        adapter.setItems(MaterialRepository.getInstance().getMaterials());
        binding.magList.setLayoutManager(new LinearLayoutManager(this));
        binding.magList.setAdapter(adapter);
        EventBus.getDefault().register(this);
        // This requests the catalogue; its templates arrive later through the adapter's update.
        MagDataWrapper.getInstance().getData();
    }

    /** Progress of a download started here (MagStore's message 1; ThemeActivity's are 2). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadMessage(Message msg) {
        View overlay = findViewById(R.id.download_progressBar);
        // Messages for other screens (arg2 other than 1) are dropped. So are messages that arrive
        // after the overlay was hidden, which happens once a download has ended.
        if (msg.arg2 != 1 || overlay.getVisibility() != View.VISIBLE) return;
        MagRes res = (MagRes) msg.obj;
        if ("DownloadProgress".equals(res.getDownloadMessage())) {
            ((RingProgressBar) findViewById(R.id.progress_bar_dl)).setProgress(msg.arg1);
        } else {
            // Any message that is not progress ends the download. Only "DownloadFinish" opens the
            // template, so an error just closes the overlay.
            overlay.setVisibility(View.GONE);
            if ("DownloadFinish".equals(res.getDownloadMessage())) openTemplate(res);
        }
    }

    private void openTemplate(MagRes res) {
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("magres", res));
            finish();
        } else {
            // The editor opens on top; this screen stays in the back stack.
            startActivity(new Intent(this, FrameActivity.class).putExtra("magres", res));
        }
    }

    @Override
    protected void onDestroy() {
        adapter.unregister();
        // This stops EventBus delivering progress messages to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
