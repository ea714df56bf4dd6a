/*
 * Drives the two recommendation screens under Robolectric. Both start with colour extras built by
 * colours, and their header colours are checked first. List rows are then built straight from the
 * adapter by row, and their buttons are clicked. A package set up through install, with a launcher
 * entry, makes its row offer to open the app and start that component; a package not installed
 * offers to install and opens a store details page. Back on the card screen and the home view on
 * the local screen both finish the activity.
 */
package org.cyvirix.lib.recommend.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.cyvirix.lib.appinfo.RecommendApps;
import org.cyvirix.lib.sysoperation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The two recommendation screens: the other apps, each opened when installed or else shown in the store. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    private static Intent colours(Class<?> screen) {
        // Colours travel as decimal strings of the signed int: 0xFF336699 becomes "-13408615",
        // which the screen must parse back to the same int to pass the colour checks.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("topcolor", String.valueOf(0xFF336699))
                .putExtra("textcolor", String.valueOf(0xFFFFCC00));
    }

    /** Registers the app with a launcher activity, as the device's package manager would list it. */
    private static void install(String packageName, String activityName) {
        // Besides the package, its activity and a MAIN/LAUNCHER intent filter are registered, so
        // the package shows up both as installed and as having a launchable entry.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ComponentName activity = new ComponentName(packageName, activityName);
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(activity, filter);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so rows can be checked without
        // the ListView laying out any children.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void cardScreenOpensOrInstallsTheOtherApps() throws Exception {
        // Only this one app is installed, so only its row, the fifth, should offer to open.
        install(RecommendApps.lidowPackage(), RecommendApps.lidowActivity());
        CardRecommendActivity activity = Robolectric.buildActivity(CardRecommendActivity.class,
                colours(CardRecommendActivity.class)).setup().get();
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(R.id.top_relative_temp).getBackground()).getColor());
        assertEquals(0xFFFFCC00, ((TextView) activity.findViewById(R.id.top_title_id)).getCurrentTextColor());
        ListView list = activity.findViewById(R.id.recommendListView);
        assertEquals(5, list.getAdapter().getCount());

        View first = row(list, 0);
        assertEquals("InstaSquare", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        TextView button = first.findViewById(R.id.txt_install);
        assertEquals(activity.getString(R.string.recommend_install), button.getText().toString());
        button.performClick();
        // Robolectric records started intents instead of launching them, so the store intent is
        // read back from the shadow.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + RecommendApps.instaSquarePackage(), store.getDataString());

        TextView installed = row(list, 4).findViewById(R.id.txt_install);
        assertEquals(activity.getString(R.string.recommend_open), installed.getText().toString());
        installed.performClick();
        // Opening an installed app must target exactly the launcher component registered by
        // install.
        assertEquals(new ComponentName(RecommendApps.lidowPackage(), RecommendApps.lidowActivity()),
                shadowOf(activity).getNextStartedActivity().getComponent());

        // Back is sent straight to onKeyDown, which must finish the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localScreenListsTheOtherApps() {
        LocalRecommendActivity activity = Robolectric.buildActivity(LocalRecommendActivity.class,
                colours(LocalRecommendActivity.class).putExtra("isRecInstaSquare", false)).setup().get();
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(R.id.top_rec).getBackground()).getColor());
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.recommendListView)).getAdapter();
        assertEquals(4, adapter.getCount());

        View first = row(activity.findViewById(R.id.recommendListView), 0);
        assertEquals(activity.getString(R.string.recommend_lidow), ((TextView) first.findViewById(R.id.txt_Desc)).getText().toString());
        // This test installs nothing, so the row's button leads to the store.
        first.findViewById(R.id.install_btn).performClick();
        assertEquals("market://details?id=" + RecommendApps.lidowPackage(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The home view in the header finishes the screen.
        activity.findViewById(R.id.top_home).performClick();
        assertTrue(activity.isFinishing());
    }
}
