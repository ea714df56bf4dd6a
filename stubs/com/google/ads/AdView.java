// Stand-in for the legacy AdMob SDK's banner: an empty view that shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }

    public void stopLoading() {
    }

    public void destroy() {
    }
}
