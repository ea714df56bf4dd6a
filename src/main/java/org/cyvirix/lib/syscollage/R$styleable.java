/*
 * Attribute id arrays and index constants for reading the styled attributes of two horizontal list
 * views. Each array lists attribute ids, and each index constant gives the position of one
 * attribute in that array.
 */
package org.cyvirix.lib.syscollage;

public final class R$styleable {
    /**
     * The last element, 2130969270, equals R$attr.res_fiterDividerWidth. The constant
     * HorizontalListView_res_fiterDividerWidth is 3, so it selects that fourth element.
     */
    public static final int[] HorizontalListView = {16842976, 16843049, 16843685, 2130969270};
    public static final int HorizontalListView_android_divider = 1;
    public static final int HorizontalListView_android_fadingEdgeLength = 0;
    public static final int HorizontalListView_android_requiresFadingEdge = 2;
    public static final int HorizontalListView_res_fiterDividerWidth = 3;
    /**
     * The first three entries match HorizontalListView. Only the fourth differs: 2130969351, which
     * is R$attr.sysutil_dividerWidth and is read through index 3.
     */
    public static final int[] SYSUtil_HorizontalListView = {16842976, 16843049, 16843685, 2130969351};
    public static final int SYSUtil_HorizontalListView_android_divider = 1;
    public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
    public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
    public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;

    private R$styleable() {
    }
}
