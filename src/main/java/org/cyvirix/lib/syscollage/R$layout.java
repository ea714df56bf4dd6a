/*
 * Integer ids for the collage library's layout files, passed to layout inflation; the class
 * carries constants only.
 */
package org.cyvirix.lib.syscollage;

public final class R$layout {
    public static final int lib_collage_view_collage = 2131492951;
    public static final int popview_item = 2131493008;
    /**
     * Equals progress_custom in the syslayerselector R$layout class (2131493009), so both
     * libraries inflate the same progress layout.
     */
    public static final int progress_custom = 2131493009;
    public static final int res_view_image_item = 2131493011;
    public static final int res_view_widget_selectitem = 2131493012;
    public static final int view_collage = 2131493080;
    public static final int view_collage_template = 2131493081;
    public static final int view_scroll_item = 2131493095;

    private R$layout() {
    }
}
