/*
 * Integer ids for the layer selector's drawables: a gradient-change image plus the progress
 * animation and its frames.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$drawable {
    /**
     * img_gradient_change is the only drawable here that the syscollage R$drawable class does not
     * declare.
     */
    public static final int img_gradient_change = 2131230959;
    public static final int process_dlg_anim = 2131231149;
    /**
     * Frames 0 to 11 use the same consecutive ids, 2131231150 to 2131231161, as in the syscollage
     * package. Sorting by name puts icon_10 and icon_11 ahead of icon_2.
     */
    public static final int process_dlg_icon_0 = 2131231150;
    public static final int process_dlg_icon_1 = 2131231151;
    public static final int process_dlg_icon_10 = 2131231152;
    public static final int process_dlg_icon_11 = 2131231153;
    public static final int process_dlg_icon_2 = 2131231154;
    public static final int process_dlg_icon_3 = 2131231155;
    public static final int process_dlg_icon_4 = 2131231156;
    public static final int process_dlg_icon_5 = 2131231157;
    public static final int process_dlg_icon_6 = 2131231158;
    public static final int process_dlg_icon_7 = 2131231159;
    public static final int process_dlg_icon_8 = 2131231160;
    public static final int process_dlg_icon_9 = 2131231161;
    public static final int progress_custom_bg = 2131231162;

    private R$drawable() {
    }
}
