// Stand-in for the legacy AdMob SDK's banner: an empty view that shows no ad, measured as its AdSize.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private final AdSize size;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(size.width * density), widthMeasureSpec),
                resolveSize(Math.round(size.height * density), heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
    }

    public void stopLoading() {
    }

    public void destroy() {
    }
}
