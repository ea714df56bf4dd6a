/*
 * Integer ids for the text resources the collage library shows: dialog button labels, a processing
 * message and warnings for failed saves, downloads and missing hardware or storage. Lookups by
 * these ids return the text for the current locale.
 */
package org.cyvirix.lib.syscollage;

public final class R$string {
    /**
     * Every constant in this class has the same value as the same name in the syslayerselector
     * R$string class. That class also declares one more string, click_change_color.
     */
    public static final int alert_dialog_cancel = 2131689519;
    public static final int alert_dialog_ok = 2131689520;
    public static final int app_name = 2131689521;
    public static final int dlg_processing = 2131689571;
    public static final int menu_settings = 2131689607;
    public static final int tag_app_from = 2131689703;
    public static final int tag_made_with = 2131689704;
    public static final int warning_failed_connectnet = 2131689753;
    public static final int warning_failed_download = 2131689754;
    public static final int warning_failed_save = 2131689755;
    public static final int warning_failed_wallpaper = 2131689756;
    public static final int warning_no_camera = 2131689757;
    public static final int warning_no_gallery = 2131689758;
    public static final int warning_no_image = 2131689759;
    public static final int warning_no_installed = 2131689760;
    public static final int warning_no_memory = 2131689761;
    public static final int warning_no_sd = 2131689762;
    public static final int warning_no_sdmemory = 2131689763;
    public static final int warning_weichat_no_installed = 2131689764;

    private R$string() {
    }
}
