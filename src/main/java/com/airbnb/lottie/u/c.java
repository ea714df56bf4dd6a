package com.airbnb.lottie.u;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Holds a value returned for any frame; subclasses may override getValue(b) to compute one from
 * the frame info.
 */
public class c<T> {
  /**
   * Reused on every call, so the b passed to getValue(b) is overwritten by the next call.
   */
  private final b<T> frameInfo = new b<>();
  @Nullable
  protected T value = null;

  public c(@Nullable T value) {
    this.value = value;
  }

  @SuppressWarnings("WeakerAccess")
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable com.airbnb.lottie.q.c.a_2<?, ?> animation) {
  }

  @SuppressWarnings("WeakerAccess")
  @Nullable
  public T getValue(b<T> frameInfo) {
    return value;
  }

  /**
   * Fills the shared frame info and delegates to the overridable getValue(b).
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY) @Nullable
  public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    frameInfo.a(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    return getValue(frameInfo);
  }
}
