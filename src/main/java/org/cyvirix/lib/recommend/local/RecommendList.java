/*
 * Builds the rows of a recommended-apps list, one map per companion app, holding its package,
 * launch activity, install-state code, localized description, asset image paths and an
 * open/install label. The constructor fetches the allowed package names for the host app's own
 * package once. getRecommendList adds a row for each of five fixed apps that appear in that list,
 * in a set order, then reorders the rows so uninstalled apps come before installed ones. Install
 * state is read through AppUtil when a row is built and again while sorting. setEnabled only gates
 * the first app and takes effect on the next getRecommendList call.
 */
package org.cyvirix.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cyvirix.lib.appinfo.RecommendApps;
import org.cyvirix.lib.apputil.AppUtil;
import org.cyvirix.lib.sysoperation.R;

public class RecommendList {

   private Context context;
   /**
    * Accumulates rows across calls and is replaced by the value sortInstalledLast returns.
    */
   private List<Map<String, Object>> items;
   /**
    * Defaults to true, and only the instaSquare row checks it.
    */
   private boolean enabled = true;
   /**
    * Filter fixed at construction: a known app whose package is absent here gets no row.
    */
   private List<String> packageNames;

   public RecommendList(Context context) {
      this.context = context;
      items = new ArrayList<Map<String, Object>>();

      packageNames = RecommendPackageList
            .listRecommendPackages(context.getPackageName());
   }

   /**
    * Indices match the calls in getRecommendList (0 lidow, 1 blendPic, 2 photoMirror, 3 instaBox,
    * 4 instaSquare). Any other value gives an empty string.
    */
   private String getDescription(int type) {
      switch (type) {
      case 0:
         return context.getResources().getString(
               R.string.recommend_lidow);
      case 1:
         return context.getResources().getString(
               R.string.recommend_blendpic);
      case 2:
         return context.getResources().getString(
               R.string.recommend_photomirror);
      case 3:
         return context.getResources().getString(
               R.string.recommend_instabox);
      case 4:
         return context.getResources().getString(
               R.string.recommend_instasquare);
      }
      return "";
   }

   /**
    * Reads install state at call time, so the label can go stale if the user installs or removes
    * an app after the list is built.
    */
   private String getInstallText(String packageName) {
      if (AppUtil.isAppInstalled(context, packageName)) {
         return context.getResources().getString(
               R.string.recommend_open);
      } else {
         return context.getResources().getString(
               R.string.recommend_install);
      }
   }

   // 0 when the app is installed, 1 otherwise
   private int getTypeCode(String packageName) {
      if (AppUtil.isAppInstalled(context, packageName)) {
         return 0;
      } else {
         return 1;
      }
   }

   /**
    * Puts uninstalled items first and installed items last, keeping the original order inside each
    * group. The list passed in is emptied and refilled in place, so the caller's
    * reference sees the new order. A null or empty list gives null.
    */
   private List<Map<String, Object>> sortInstalledLast(
         List<Map<String, Object>> items) {
      if (items != null && items.size() > 0) {
         List<Map<String, Object>> installedItems = new ArrayList<Map<String, Object>>();
         List<Map<String, Object>> uninstallItems = new ArrayList<Map<String, Object>>();
         for (int i = 0; i < items.size(); i++) {
            Map<String, Object> map = items.get(i);
            // String.valueOf turns a missing packageName entry into the text "null" rather than
            // throwing, so such a row is checked as an uninstalled package.
            String packageName = String.valueOf(map.get("packageName"));
            if (AppUtil.isAppInstalled(context, packageName)) {
               installedItems.add(map);
            } else {
               uninstallItems.add(map);
            }
         }
         // Clearing is safe because both groups still hold every map. Example: [A installed, B
         // not, C not] becomes [B, C] and then [B, C, A].
         items.clear();
         for (int j = 0; j < uninstallItems.size(); j++) {
            items.add(uninstallItems.get(j));
         }
         uninstallItems.clear();
         for (int k = 0; k < installedItems.size(); k++) {
            items.add(installedItems.get(k));
         }
         installedItems.clear();
         return items;
      }
      return null;
   }

   /**
    * Each call appends to the same items field without clearing it, so calling twice repeats every
    * row. If no package matches, sortInstalledLast returns null and the field becomes null, so a
    * later call fails on items.add.
    */
   public List<Map<String, Object>> getRecommendList() {
      // Only this entry also requires enabled, so setEnabled(false) drops instaSquare and leaves
      // the other four rows.
      if (packageNames.contains(RecommendApps.instaSquarePackage()) && enabled) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("packageName", RecommendApps.instaSquarePackage());
         map.put("startActivityName", RecommendApps.instaSquareActivity());
         // Gets 0 when the package is installed and 1 otherwise, the same check that chooses
         // txt_install below.
         map.put("type", getTypeCode(RecommendApps.instaSquarePackage()));
         map.put("txt_desc",
               getDescription(4));
         // Image values are asset-relative path strings. Nothing is loaded here, so the list's
         // consumer must resolve them.
         map.put("image_icon",
               "recommend/instasquare_icon.png");
         map.put("image_main",
               "recommend/instasquare_pic.png");
         map.put("txt_install", getInstallText(RecommendApps.instaSquarePackage()));
         items.add(map);
      }

      if (packageNames.contains(RecommendApps.lidowPackage())) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("packageName", RecommendApps.lidowPackage());
         map.put("startActivityName", RecommendApps.lidowActivity());
         map.put("type", getTypeCode(RecommendApps.lidowPackage()));
         map.put("txt_desc",
               getDescription(0));
         map.put("image_icon",
               "recommend/lidow_icon.png");
         map.put("image_main",
               "recommend/lidow_pic.png");
         map.put("txt_install", getInstallText(RecommendApps.lidowPackage()));
         items.add(map);
      }

      if (packageNames.contains(RecommendApps.blendPicPackage())) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("packageName", RecommendApps.blendPicPackage());
         map.put("startActivityName", RecommendApps.blendPicActivity());
         map.put("type", getTypeCode(RecommendApps.blendPicPackage()));
         map.put("txt_desc",
               getDescription(1));
         map.put("image_icon",
               "recommend/blendpic_icon.png");
         map.put("image_main",
               "recommend/blendpic_pic.png");
         map.put("txt_install", getInstallText(RecommendApps.blendPicPackage()));
         items.add(map);
      }

      if (packageNames.contains(RecommendApps.photoMirrorPackage())) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("packageName", RecommendApps.photoMirrorPackage());
         map.put("startActivityName", RecommendApps.photoMirrorActivity());
         map.put("type", getTypeCode(RecommendApps.photoMirrorPackage()));
         map.put("txt_desc",
               getDescription(2));
         map.put("image_icon",
               "recommend/photomirror_icon.png");
         map.put("image_main",
               "recommend/photomirror_pic.png");
         map.put("txt_install", getInstallText(RecommendApps.photoMirrorPackage()));
         items.add(map);
      }

      if (packageNames.contains(RecommendApps.instaBoxPackage())) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("packageName", RecommendApps.instaBoxPackage());
         map.put("startActivityName", RecommendApps.instaBoxActivity());
         map.put("type", getTypeCode(RecommendApps.instaBoxPackage()));
         map.put("txt_desc",
               getDescription(3));
         map.put("image_icon",
               "recommend/instabox_icon.png");
         map.put("image_main",
               "recommend/instabox_pic.png");
         map.put("txt_install", getInstallText(RecommendApps.instaBoxPackage()));
         items.add(map);
      }

      // Rows were appended in fixed app order, and this keeps that order inside the uninstalled
      // and installed groups.
      items = sortInstalledLast(items);

      return items;
   }

   /**
    * Takes effect only on the next getRecommendList call, and rows already in items are not
    * removed.
    */
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
