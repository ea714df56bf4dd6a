package com.miribex.photoframe.frame;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miribex.photoframe.databinding.FrameMetarilActivityBinding;
import com.miribex.photoframe.frame.material.MaterialRepository;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.frame.theme.MagAdapter;
import com.miribex.photoframe.mag.res.mag.MagRes;

import org.cyvirix.lib.utils.ScreenUtils;

/**
 * The template list. A template opened here goes back to the caller as the extra "magres" when
 * the screen was started for a result, and otherwise opens the editor with it.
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
        };
        // Full-width items, as wide in dp as the list (10 dp margins on each side).
        adapter.setLayoutType(1);
        float density = getResources().getDisplayMetrics().density;
        adapter.setItemSize((int) (ScreenUtils.getScreenWidth(this) / density) - 20);
        adapter.setItems(MaterialRepository.getInstance().getMaterials());
        binding.magList.setLayoutManager(new LinearLayoutManager(this));
        binding.magList.setAdapter(adapter);
    }

    private void openTemplate(MagRes res) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("magres", res));
            finish();
        } else {
            startActivity(new Intent(this, FrameActivity.class).putExtra("magres", res));
        }
    }

    @Override
    protected void onDestroy() {
        adapter.unregister();
        super.onDestroy();
    }
}
