/*
 * Integer ids for the layer selector's layouts: a progress layout, colour and gradient galleries,
 * and two dialogs.
 */
package org.cyvirix.lib.syslayerselector;

public final class R$layout {
    /**
     * The value matches progress_custom in the syscollage R$layout class.
     */
    public static final int progress_custom = 2131493009;
    public static final int view_colorgallery = 2131493082;
    public static final int view_colorgradientgallery = 2131493083;
    public static final int view_dialog_colorgradient = 2131493085;
    public static final int view_dialog_colorpicker = 2131493086;

    private R$layout() {
    }
}
