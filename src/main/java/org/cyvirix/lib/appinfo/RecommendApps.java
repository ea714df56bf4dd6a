package org.cyvirix.lib.appinfo;

/**
 * The other apps that the recommendation screens show: each one's package, the activity that
 * opens it, and its name.
 */
public class RecommendApps {
    /**
     * Each package goes with the activity below it. A package added here also needs an entry in
     * appName, or it shows an empty name.
     */
    public static String instaSquarePackage() {
        return "com.example.instasquare";
    }

    public static String instaSquareActivity() {
        return "com.example.instasquare.MainActivity";
    }

    public static String lidowPackage() {
        return "com.example.lidow";
    }

    public static String lidowActivity() {
        return "com.example.lidow.MainActivity";
    }

    public static String blendPicPackage() {
        return "com.example.blendpic";
    }

    public static String blendPicActivity() {
        return "com.example.blendpic.MainActivity";
    }

    public static String photoMirrorPackage() {
        return "com.example.photomirror";
    }

    /** A second edition of the same app, which lists it under the first package. */
    public static String photoMirrorAltPackage() {
        return "com.example.photomirror.lite";
    }

    public static String photoMirrorActivity() {
        return "com.example.photomirror.MainActivity";
    }

    public static String instaBoxPackage() {
        return "com.example.instabox";
    }

    public static String instaBoxActivity() {
        return "com.example.instabox.MainActivity";
    }

    /** The app's name; an unknown package gives an empty name. */
    public static String appName(String packageName) {
        // equals is called on the constant, so a null packageName gives "" instead of throwing.
        if (instaSquarePackage().equals(packageName)) {
            return "InstaSquare";
        } else if (lidowPackage().equals(packageName)) {
            return "Lidow";
        } else if (blendPicPackage().equals(packageName)) {
            return "BlendPic";
        } else if (photoMirrorPackage().equals(packageName) || photoMirrorAltPackage().equals(packageName)) {
            return "PhotoMirror";
        } else if (instaBoxPackage().equals(packageName)) {
            return "InstaBox";
        }
        return "";
    }
}
