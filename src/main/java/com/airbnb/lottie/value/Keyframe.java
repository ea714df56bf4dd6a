/*
 * Holds one animation segment: start and end values, an interpolator and a frame span, and maps
 * that span onto the 0 to 1 progress of the whole composition. getStartProgress and getEndProgress
 * compute progress from the composition's start frame and duration once, then cache it;
 * containsProgress tests against both. The numeric getters cast the generic values once and cache
 * the result behind marker values. The single-value constructor builds a static keyframe with no
 * composition and no interpolator, so its progress runs from 0 to 1.
 */
package com.airbnb.lottie.value;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {

    /**
     * When null, the progress getters return 0 and 1 directly and never cache.
     */
    @Nullable private final com.airbnb.lottie.LottieComposition composition;

    public final float startFrame;
    /**
     * Not final and may be changed after construction; null makes the keyframe run to the end,
     * giving an end progress of 1.
     */
    @Nullable public Float endFrame;
    @Nullable public final Interpolator interpolator;
    @Nullable public final T startValue;
    @Nullable public T endValue;
    // -3987645.8F and 784923401 mark cached values that have not been read yet.
    private float startValueFloat = -3987645.8F;
    private float endValueFloat = -3987645.8F;
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, used as the not-yet-computed marker; a
     * computed progress equal to it would simply be recomputed on each call.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public Keyframe(com.airbnb.lottie.LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The range is half-open, so a progress equal to one keyframe's end matches only the keyframe
     * that starts there.
     */
    public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Returns start progress plus the frame span divided by composition.getDurationFrames(); a null
     * endFrame means the keyframe runs to 1. For example, getDurationFrames() of 100, startFrame 10
     * and endFrame 30 give 0.2 plus the start progress.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startToEndProgress = endFrame - startFrame;
                // The composition's start frame enters only through getStartProgress, because the
                // frame span itself is a difference.
                endProgress = startToEndProgress / composition.getDurationFrames() + getStartProgress();
            }
        }
        return endProgress;
    }

    @SuppressWarnings("ConstantConditions")
    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8F) {
            // The cast unboxes endValue as a Float; a null value throws NullPointerException and a
            // non-Float throws ClassCastException.
            endValueFloat = (float) endValue;
        }
        return endValueFloat;
    }

    @SuppressWarnings("ConstantConditions")
    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            // Same unboxing as the float getter, but through Integer.
            endValueInt = (int) endValue;
        }
        return endValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /**
     * Offsets startFrame by composition.getStartFrame() and divides by getDurationFrames(). For
     * example, getStartFrame() of 0, getDurationFrames() of 100 and startFrame 10 give 0.1.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    @SuppressWarnings("ConstantConditions")
    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8F) {
            startValueFloat = (float) startValue;
        }
        return startValueFloat;
    }

    @SuppressWarnings("ConstantConditions")
    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (int) startValue;
        }
        return startValueInt;
    }

    public boolean isStatic() {
        // With no interpolator the value holds instead of moving from start to end.
        return interpolator == null;
    }

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * Creates a static keyframe that holds a single value.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        // Since composition is null, the progress getters return 0 and 1 before these frames are
        // ever read.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

}
