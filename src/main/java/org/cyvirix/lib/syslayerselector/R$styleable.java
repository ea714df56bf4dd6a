/*
 * The attribute array and index constants for the horizontal list view in this library.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$styleable {
    /**
     * Identical to the syscollage SYSUtil_HorizontalListView array. Index 3 reads 2130969351,
     * which is R$attr.sysutil_dividerWidth.
     */
    public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, 2130969351};
    public static final int SYSUtil_HorizontalListView_android_divider = 1;
    public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
    public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
    public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;

    private R$styleable() {
    }
}
