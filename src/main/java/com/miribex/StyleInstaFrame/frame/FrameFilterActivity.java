/*
 * Subclasses the filter screen, keeping its creation unchanged and supplying the ad unit id string
 * the parent asks for.
 */
package com.miribex.StyleInstaFrame.frame;

import android.os.Bundle;

import com.miribex.instafilter.activity.FilterMainActivity;

public class FrameFilterActivity extends FilterMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getAdmobId() {
		return "YOUR_ADMOB_ID";
	}
}
