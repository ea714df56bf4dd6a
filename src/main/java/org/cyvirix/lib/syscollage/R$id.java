/*
 * Integer ids for the views in the collage library's layouts, used to find views inside inflated
 * layouts. The constants are only looked up by value, and no code here depends on their order.
 */
package org.cyvirix.lib.syscollage;

public final class R$id {
    public static final int CollageLayout = 2131296261;
    public static final int FrameLayout1 = 2131296264;
    public static final int frm_container = 2131296558;
    /**
     * The values are not ascending: image_ad is 2131296612, which is larger than the next five ids
     * (imageBackGround is 2131296598). Code must not assume a numeric order from the declaration
     * order.
     */
    public static final int image_ad = 2131296612;
    public static final int imageBackGround = 2131296598;
    public static final int imageDownload = 2131296599;
    public static final int imageLike = 2131296602;
    public static final int imageNew = 2131296603;
    public static final int imageOverrideSelect = 2131296604;
    public static final int imageView2 = 2131296606;
    public static final int imageView3 = 2131296607;
    public static final int imgItemSelect = 2131296631;
    public static final int img_bg = 2131296634;
    public static final int img_fg = 2131296637;
    public static final int img_tmp = 2131296647;
    public static final int imgvwlayout = 2131296648;
    public static final int item_icon = 2131296656;
    public static final int item_image = 2131296657;
    public static final int item_layout = 2131296659;
    public static final int item_text = 2131296661;
    public static final int ly_item_view = 2131296721;
    /**
     * message (2131296739) and spinnerImageView (2131296905) hold the same values as in the
     * syslayerselector R$id class, so one progress layout can serve both libraries.
     */
    public static final int message = 2131296739;
    public static final int progressBar = 2131296819;
    public static final int spinnerImageView = 2131296905;
    public static final int templateList = 2131296953;
    public static final int textView1 = 2131296965;
    public static final int touchimglayout = 2131297005;

    private R$id() {
    }
}
