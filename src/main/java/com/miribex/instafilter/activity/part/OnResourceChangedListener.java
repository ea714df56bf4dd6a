/*
 * Callback that the selector views use to report a chosen resource and a type label.
 */
package com.miribex.instafilter.activity.part;

import com.miribex.instafilter.resource.TRes;

public interface OnResourceChangedListener {
	public void resourceChanged(TRes res, String type);

}
