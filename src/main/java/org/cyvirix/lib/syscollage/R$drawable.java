/*
 * Integer ids for the collage library's drawables, such as popup backgrounds, item selection
 * overlays and the frames of a progress animation. Each constant is a compile-time int, so callers
 * pass it straight to resource lookups without creating this class.
 */
package org.cyvirix.lib.syscollage;

public final class R$drawable {
    public static final int bg_pop = 2131230839;
    public static final int blackimg = 2131230841;
    public static final int download = 2131230895;
    public static final int filter_pop = 2131230900;
    public static final int ic_launcher = 2131230930;
    public static final int img_item_override_select = 2131230983;
    public static final int img_item_select = 2131230984;
    public static final int imglike = 2131231042;
    public static final int imgnew = 2131231043;
    public static final int mirror_pop = 2131231096;
    /**
     * Its value equals process_dlg_anim in the syslayerselector R$drawable class, so both
     * libraries refer to one drawable.
     */
    public static final int process_dlg_anim = 2131231149;
    /**
     * The twelve frame ids run from 2131231150 to 2131231161 without gaps. They sort by name, so
     * icon_10 and icon_11 come before icon_2. The value for icon_10 is 2131231152, so the frame
     * number cannot be taken from the id order.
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
    public static final int res_tranparent = 2131231220;
    public static final int rotate_pop = 2131231221;

    /**
     * A private constructor leaves the class as a holder of constants only.
     */
    private R$drawable() {
    }
}
