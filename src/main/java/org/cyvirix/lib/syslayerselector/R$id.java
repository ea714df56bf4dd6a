/*
 * Integer ids for the views in the layer selector's colour picker, colour gallery and gradient
 * layouts. Code uses them to find views after a layout is inflated.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$id {
    public static final int ChangeStyleImage = 2131296260;
    public static final int color1 = 2131296460;
    public static final int color1Image = 2131296461;
    public static final int color2 = 2131296462;
    public static final int color2Image = 2131296463;
    public static final int color_picker_view = 2131296466;
    public static final int gallery = 2131296559;
    public static final int gallerybottom = 2131296566;
    public static final int gallerytop = 2131296567;
    public static final int gradient = 2131296573;
    public static final int gradientContent = 2131296574;
    public static final int gradientImage = 2131296575;
    public static final int hex_val = 2131296584;
    /**
     * message and spinnerImageView hold the same values as in the syscollage R$id class, so both
     * libraries use one shared progress dialog layout.
     */
    public static final int message = 2131296739;
    public static final int new_color_panel = 2131296783;
    public static final int old_color_panel = 2131296795;
    public static final int pointer = 2131296815;
    public static final int spinnerImageView = 2131296905;
    public static final int text_hex_wrapper = 2131296972;

    private R$id() {
    }
}
