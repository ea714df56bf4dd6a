package org.cyvirix.lib.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import org.cyvirix.lib.apputil.AppUtil;
import org.cyvirix.lib.io.BitmapIoUtil;

/**
 * Shares an image to a named app, or to the one picked in the system chooser. The image goes as a
 * file Uri, with the share tag as its text.
 */
public class ShareUtil {
    private static final String INSTAGRAM = "com.instagram.android";
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String TWITTER = "com.twitter.android";
    private static final String WHATSAPP = "com.whatsapp";
    private static final String LINE = "jp.naver.line.android";
    private static final String WEIBO = "com.sina.weibo";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String QZONE = "com.qzone";
    private static final String TUMBLR = "com.tumblr";

    private static String shareTag = "";

    /** The text sent along with the image. */
    public static void setShareTag(String tag) {
        shareTag = tag;
    }

    public static boolean isInstagramInstalled(Context context) {
        return AppUtil.isAppInstalled(context, INSTAGRAM);
    }

    public static boolean isFacebookInstalled(Context context) {
        return AppUtil.isAppInstalled(context, FACEBOOK);
    }

    public static boolean isTwitterInstalled(Context context) {
        return AppUtil.isAppInstalled(context, TWITTER);
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return AppUtil.isAppInstalled(context, WHATSAPP);
    }

    public static boolean isLineInstalled(Context context) {
        return AppUtil.isAppInstalled(context, LINE);
    }

    public static boolean isWeiboInstalled(Context context) {
        return AppUtil.isAppInstalled(context, WEIBO);
    }

    public static boolean isQQInstalled(Context context) {
        return AppUtil.isAppInstalled(context, QQ);
    }

    public static boolean isQzoneInstalled(Context context) {
        return AppUtil.isAppInstalled(context, QZONE);
    }

    public static boolean isTumblrInstalled(Context context) {
        return AppUtil.isAppInstalled(context, TUMBLR);
    }

    // The int argument of the shareToX methods is not used.
    public static void shareToInstagram(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, INSTAGRAM, null, shareTag, bitmap);
    }

    public static void shareToFacebook(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, FACEBOOK, null, shareTag, bitmap);
    }

    public static void shareToTwitter(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, TWITTER, null, shareTag, bitmap);
    }

    public static void shareToLine(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, LINE, null, shareTag, bitmap);
    }

    public static void shareToWeibo(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, WEIBO, null, shareTag, bitmap);
    }

    public static void shareToQQ(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, QQ, null, shareTag, bitmap);
    }

    public static void shareToQzone(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, QZONE, null, shareTag, bitmap);
    }

    public static void shareToTumblr(Activity activity, Bitmap bitmap, int unused) {
        shareToApp(activity, TUMBLR, null, shareTag, bitmap);
    }

    /**
     * Sends the image to the package, or, when packageName is null, through the system chooser
     * titled title. False when the package is not installed or the image can't be written.
     */
    public static boolean shareToApp(Activity activity, String packageName, String title, String text, Bitmap bitmap) {
        if (packageName != null && !AppUtil.isAppInstalled(activity, packageName)) {
            return false;
        }
        String path = BitmapIoUtil.saveBitmap("share_image", bitmap);
        if (path.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            if (packageName == null) {
                activity.startActivity(Intent.createChooser(intent, title));
            } else {
                intent.setPackage(packageName);
                activity.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
