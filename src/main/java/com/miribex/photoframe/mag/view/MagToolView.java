/*
 * Inflates the slot tool bar into this frame and forwards each button tap to one listener: change
 * photo to onReplace, flip to onFlipVertical, mirror to onFlipHorizontal, rotate to onRotate, down
 * to onHide.
 */
package com.miribex.photoframe.mag.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.miribex.photoframe.databinding.MagToolBinding;

/**
 * The tools of the chosen slot on the Theme screen: replace, flip, mirror, rotate and hide, each
 * handed to the listener.
 */
public class MagToolView extends FrameLayout {
    /**
     * Read when a button is tapped, not when it is wired, so a listener set after construction
     * still reaches every button; it must be set before the first tap.
     */
    private OnMagToolItemClickListener listener;

    public MagToolView(Context context) {
        super(context);
        // With attachToRoot true, the layout becomes this frame's child.
        MagToolBinding binding = MagToolBinding.inflate(LayoutInflater.from(context), this, true);
        binding.magChangePhoto.setOnClickListener(v -> listener.onReplace());
        binding.magFlip.setOnClickListener(v -> listener.onFlipVertical());
        binding.magMirror.setOnClickListener(v -> listener.onFlipHorizontal());
        binding.magRotate.setOnClickListener(v -> listener.onRotate());
        binding.tvDown.setOnClickListener(v -> listener.onHide());
    }

    public void setOnMagToolItemClickListener(OnMagToolItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMagToolItemClickListener {
        void onFlipVertical();

        void onHide();

        void onRotate();

        void onFlipHorizontal();

        void onReplace();

        void onClose();
    }
}
