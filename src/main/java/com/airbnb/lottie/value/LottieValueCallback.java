package com.airbnb.lottie.value;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Holds a value returned for any frame; subclasses may override getValue(LottieFrameInfo) to
 * compute one from the frame info.
 */
public class LottieValueCallback<T> {
  /**
   * Reused on every call, so the LottieFrameInfo passed to getValue(LottieFrameInfo) is overwritten
   * by the next call.
   */
  private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
  @Nullable
  protected T value = null;

  /**
   * A null value makes the default getValue(LottieFrameInfo) return null.
   */
  public LottieValueCallback(@Nullable T value) {
    this.value = value;
  }

  /**
   * Keeps nothing; the animation passed in is not stored.
   */
  @SuppressWarnings("WeakerAccess")
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {
  }

  /**
   * The default ignores the frame info and returns the fixed value.
   */
  @SuppressWarnings("WeakerAccess")
  @Nullable
  public T getValue(LottieFrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * Fills the shared frame info and delegates to the overridable getValue(LottieFrameInfo).
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY) @Nullable
  public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    return getValue(frameInfo);
  }
}
