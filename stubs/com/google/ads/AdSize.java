// Stand-in for the legacy AdMob SDK (no ad service here).
package com.google.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
