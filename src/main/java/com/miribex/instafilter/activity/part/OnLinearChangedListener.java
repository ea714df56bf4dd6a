package com.miribex.instafilter.activity.part;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface OnLinearChangedListener {
	/**
	 * Called with the slider's value mapped onto the current adjustment's range.
	 */
	public void linearChanged(float value);
}
