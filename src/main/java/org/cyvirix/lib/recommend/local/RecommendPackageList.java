/*
 * Lists the package names of the five recommended apps in display order. It then removes the ones
 * that should not be shown inside the host app given by currentPackageName.
 */
package org.cyvirix.lib.recommend.local;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.lib.appinfo.RecommendApps;

/**
 * <p>推荐列表辅助类</p>
 */
public class RecommendPackageList {
    public static List<String> listRecommendPackages(String currentPackageName) {
        List<String> packageNames = new ArrayList<String>();
        packageNames.add(RecommendApps.instaSquarePackage());
        packageNames.add(RecommendApps.lidowPackage());
        packageNames.add(RecommendApps.blendPicPackage());
        packageNames.add(RecommendApps.photoMirrorPackage());
        packageNames.add(RecommendApps.instaBoxPackage());

        // currentPackageName must not be null, since equals is called on it. Only the first
        // matching branch runs: the host's own entry is removed, and the alternate photo mirror
        // package also removes the main one. instaBox removes both itself and instaSquare.
        if (currentPackageName.equals(RecommendApps.lidowPackage())) {
            packageNames.remove(RecommendApps.lidowPackage());

        } else if (currentPackageName.equals(RecommendApps.blendPicPackage())) {
            packageNames.remove(RecommendApps.blendPicPackage());

        } else if (currentPackageName.equals(RecommendApps.photoMirrorPackage()) || currentPackageName.equals(RecommendApps.photoMirrorAltPackage())) {
            packageNames.remove(RecommendApps.photoMirrorPackage());

        } else if (currentPackageName.equals(RecommendApps.instaBoxPackage())) {
            packageNames.remove(RecommendApps.instaBoxPackage());
            packageNames.remove(RecommendApps.instaSquarePackage());

        } else if (currentPackageName.equals(RecommendApps.instaSquarePackage())) {
            packageNames.remove(RecommendApps.instaSquarePackage());
        }
        
        return packageNames;
    }
}
