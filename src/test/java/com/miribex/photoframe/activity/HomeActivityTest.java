/*
 * Checks that the application's start-up work has run and that the featured template on the main
 * image rotates through three colour and image pairs. It also checks that the main image and the
 * frame button open the editor and the template list. With permissions missing, a tap first
 * triggers a system request with code 241, and the grant delivered to onRequestPermissionsResult
 * performs the postponed action.
 */
package com.miribex.photoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.application.StyleFxCollageEditorApplication;
import com.miribex.photoframe.frame.FrameMaterialActivity;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.rate.RateManager;

import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.lib.utils.LaunchTimeUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J1-J3 from Home: the start, the featured template in turn, the two buttons behind the permissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the colour behind the screen, which changes with the featured template.
     */
    private int background(HomeActivity home) {
        return ((ColorDrawable) home.findViewById(R.id.root_bg).getBackground()).getColor();
    }

    /**
     * The shadow reports the drawable resource id the image was created from, so the test compares
     * ids rather than pixels.
     */
    private int image(HomeActivity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.main_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheFeaturedTemplatesInTurn() {
        // These four checks depend only on application start-up: its class from the manifest, a
        // loaded font list, a recorded launch time and a rate counter of 1.
        assertEquals(StyleFxCollageEditorApplication.class, app.getClass());
        assertFalse(InstaTextView.getTfList().isEmpty());
        assertNotEquals(-1, LaunchTimeUtil.getLaunchTime(app));
        assertEquals(1, RateManager.getRateTimes(app));

        // Granted before setup so that each tap starts the editor at once instead of asking.
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Four rounds with i % 3 give indices 0, 1, 2, 0, so after three pause/resume cycles the
        // first template comes round again.
        for (int i = 0; i < 4; i++) {
            assertEquals(app.getColor(new int[]{R.color.home_bg_1, R.color.home_bg_2, R.color.home_bg_3}[i % 3]), background(home));
            assertEquals(new int[]{R.drawable.home_frame_img_1, R.drawable.home_frame_img_2, R.drawable.home_frame_img_3}[i % 3], image(home));
            home.findViewById(R.id.main_img).performClick();
            Intent editor = shadowOf(home).getNextStartedActivity();
            assertEquals(FrameActivity.class.getName(), editor.getComponent().getClassName());
            assertSame(HomeActivity.materials[i % 3], editor.getSerializableExtra("magres"));
            // The flags must equal CLEAR_TOP exactly, with no other flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, editor.getFlags());
            // A pause and resume moves the featured template on to the next of the three.
            controller.pause().resume();
        }
        home.findViewById(R.id.btn_home_frame).performClick();
        assertEquals(FrameMaterialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionsTheSystemIsAskedAndTheGrantRunsTheAction() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.main_img).performClick();
        // Robolectric records the system permission request as a started activity with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(241, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(PERMISSIONS);
        home.onRequestPermissionsResult(241, PERMISSIONS, new int[]{0, 0, 0});
        // The grant runs the deferred tap, which opens the editor with the first featured
        // template.
        assertSame(HomeActivity.materials[0], shadowOf(home).getNextStartedActivity().getSerializableExtra("magres"));
    }
}
