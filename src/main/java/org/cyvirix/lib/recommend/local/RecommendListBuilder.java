/*
 * Builds the row maps for the card recommendation list. The constructor fetches the allowed
 * packages once from RecommendPackageList for the host app's package. buildList adds one map per
 * allowed app in a fixed order, filling in texts, install state, labels and asset paths through
 * the private helpers. It then moves installed apps to the end with sortInstalledLast. All values
 * are Strings under the keys CardRecommendAdapter reads.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvirix.lib.appinfo.RecommendApps;
import org.cyvirix.lib.apputil.AppUtil;
import org.cyvirix.lib.launcher.AppOpener;
import org.cyvirix.lib.sysoperation.R;

/**
 * <p>应用推荐列表生成器</p>
 */
public class RecommendListBuilder {
    private Context context;
    private List<Map<String, String>> items;
    /**
     * Recommended packages minus those excluded for the host app; buildList adds a row only for
     * packages found here.
     */
    private List<String> packageNames;

    public RecommendListBuilder(Context context) {
        this.context = context;
        this.items = new ArrayList<Map<String, String>>();
        this.packageNames = RecommendPackageList.listRecommendPackages(context
                .getPackageName());
    }

    /**
     * A null package counts as not installed; any other name is checked with AppUtil.
     */
    private boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        return AppUtil.isAppInstalled(context, packageName);
    }

    /**
     * Maps category numbers 1 to 5 to their description strings; any other number gives an empty
     * string.
     */
    private String getCategoryText(int category) {
        String text = "";
        switch (category) {
            case 1:
                text = context.getResources().getString(
                        R.string.recommend_instasquare);
                break;
            case 2:
                text = context.getResources()
                        .getString(R.string.recommend_lidow);
                break;
            case 3:
                text = context.getResources().getString(
                        R.string.recommend_blendpic);
                break;
            case 4:
                text = context.getResources().getString(
                        R.string.recommend_photomirror);
                break;
            case 5:
                text = context.getResources().getString(
                        R.string.recommend_instabox);
                break;
        }
        return text;
    }

    /**
     * The label depends on AppOpener.canOpen rather than on the installed check, so it is chosen
     * independently of the row's type value.
     */
    private String getInstallText(String packageName) {
        if (AppOpener.canOpen(context, packageName)) {
            return context.getResources().getString(R.string.recommend_open);
        }
        return context.getResources().getString(R.string.recommend_install);
    }

    /**
     * Stored as the row's type: 0 when installed, 1 otherwise. CardRecommendAdapter parses it back
     * to an int on click.
     */
    private int getInstallType(String packageName) {
        if (isInstalled(packageName)) {
            return 0;
        }
        return 1;
    }

    /**
     * Stable partition that moves installed apps to the end, keeping the order within each group.
     * It reuses and returns the given list. Example: [A installed, B not, C not] becomes [B, C,
     * A]. A null or empty list returns null, so buildList can return null.
     */
    private List<Map<String, String>> sortInstalledLast(
            List<Map<String, String>> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        List<Map<String, String>> installedItems = new ArrayList<Map<String, String>>();
        List<Map<String, String>> notInstalledItems = new ArrayList<Map<String, String>>();
        for (int i = 0; i < list.size(); ++i) {
            Map<String, String> item = list.get(i);
            // String.valueOf turns a missing key into the text "null", which reaches AppUtil as a
            // package name rather than taking the null branch of isInstalled.
            String packageName = String.valueOf(item.get("packageName"));
            if (isInstalled(packageName)) {
                installedItems.add(item);
            } else {
                notInstalledItems.add(item);
            }
        }

        // The list is refilled in place, so anything else holding this list sees the new order.
        list.clear();
        for (int i = 0; i < notInstalledItems.size(); ++i) {
            list.add(notInstalledItems.get(i));
        }
        notInstalledItems.clear();
        for (int i = 0; i < installedItems.size(); ++i) {
            list.add(installedItems.get(i));
        }
        installedItems.clear();
        return list;
    }

    /**
     * Each block below follows the same pattern, and the order of the blocks is the display order
     * before installed apps move to the end.
     */
    public List<Map<String, String>> buildList() {

        if (packageNames.contains(RecommendApps.instaSquarePackage())) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("appName", RecommendApps.appName(RecommendApps.instaSquarePackage()));
            item.put("packageName", RecommendApps.instaSquarePackage());
            item.put("startActivityName", RecommendApps.instaSquareActivity());
            item.put("type", String.valueOf(getInstallType(RecommendApps.instaSquarePackage())));

            item.put("txt_desc",
                    getCategoryText(1));
            item.put("txt_install", getInstallText(RecommendApps.instaSquarePackage()));
            // Asset paths that the adapters load through BitmapUtil.loadAssetBitmap.
            item.put("image_icon", "recommend/instasquare_icon.png");
            item.put("image_main", "recommend/instasquare_pic.jpg");
            items.add(item);
        }

        if (packageNames.contains(RecommendApps.lidowPackage())) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("appName", RecommendApps.appName(RecommendApps.lidowPackage()));
            item.put("packageName", RecommendApps.lidowPackage());
            item.put("startActivityName", RecommendApps.lidowActivity());
            item.put("type", String.valueOf(getInstallType(RecommendApps.lidowPackage())));

            item.put("txt_desc", getCategoryText(2));
            item.put("txt_install", getInstallText(RecommendApps.lidowPackage()));
            item.put("image_icon", "recommend/lidow_icon.png");
            item.put("image_main", "recommend/lidow_pic.jpg");
            items.add(item);
        }

        if (packageNames.contains(RecommendApps.blendPicPackage())) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("appName", RecommendApps.appName(RecommendApps.blendPicPackage()));
            item.put("packageName", RecommendApps.blendPicPackage());
            item.put("startActivityName", RecommendApps.blendPicActivity());
            item.put("type", String.valueOf(getInstallType(RecommendApps.blendPicPackage())));

            item.put("txt_desc",
                    getCategoryText(3));
            item.put("txt_install", getInstallText(RecommendApps.blendPicPackage()));
            item.put("image_icon", "recommend/blendpic_icon.png");
            item.put("image_main", "recommend/blendpic_pic.jpg");
            items.add(item);
        }

        if (packageNames.contains(RecommendApps.photoMirrorPackage())) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("appName", RecommendApps.appName(RecommendApps.photoMirrorPackage()));
            item.put("packageName", RecommendApps.photoMirrorPackage());
            item.put("startActivityName", RecommendApps.photoMirrorActivity());
            item.put("type", String.valueOf(getInstallType(RecommendApps.photoMirrorPackage())));

            item.put("txt_desc",
                    getCategoryText(4));
            item.put("txt_install", getInstallText(RecommendApps.photoMirrorPackage()));
            item.put("image_icon", "recommend/photomirror_icon.png");
            item.put("image_main", "recommend/photomirror_pic.jpg");
            items.add(item);
        }

        if (packageNames.contains(RecommendApps.instaBoxPackage())) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("appName", RecommendApps.appName(RecommendApps.instaBoxPackage()));
            item.put("packageName", RecommendApps.instaBoxPackage());
            item.put("startActivityName", RecommendApps.instaBoxActivity());
            item.put("type", String.valueOf(getInstallType(RecommendApps.instaBoxPackage())));

            item.put("txt_desc",
                    getCategoryText(5));
            item.put("txt_install", getInstallText(RecommendApps.instaBoxPackage()));
            item.put("image_icon", "recommend/instabox_icon.png");
            item.put("image_main", "recommend/instabox_pic.jpg");
            items.add(item);
        }

        // Reassigned because sortInstalledLast returns null for an empty list; when rows exist, it
        // returns this same list reordered.
        items = sortInstalledLast(items);

        return items;
    }
}
