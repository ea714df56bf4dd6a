/*
 * Checks the two ways the template list ends. Started plainly, a tap on an item opens the editor
 * with that template; started for a result by the editor, a tap returns the template and finishes.
 * Both tests compare against MaterialRepository's list by identity, so the intent must carry the
 * very object held by the repository.
 */
package com.miribex.photoframe.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.frame.material.MaterialRepository;
import com.miribex.photoframe.frame.theme.FrameActivity;
import com.miribex.photoframe.mag.res.mag.MagRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J3: the template list opens the editor, or returns the template to the editor that asked. */
@RunWith(RobolectricTestRunner.class)
public class FrameMaterialActivityTest {

    /**
     * Idles the main looper so the adapter is filled and its items laid out, then requires one
     * item per material and at least two visible children, since the tests click children 0 and 1.
     */
    private RecyclerView list(FrameMaterialActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.mag_list);
        assertEquals(MaterialRepository.getInstance().getMaterials().size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 1);
        return list;
    }

    @Test
    public void openingATemplateStartsTheEditorWithIt() {
        FrameMaterialActivity activity = Robolectric.setupActivity(FrameMaterialActivity.class);
        list(activity).getChildAt(1).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), editor.getComponent().getClassName());
        // assertSame requires the extra to be the repository's own instance, not an equal copy.
        assertSame(MaterialRepository.getInstance().getMaterials().get(1), editor.getSerializableExtra("magres"));
    }

    @Test
    public void startedForAResultItReturnsTheTemplate() {
        ActivityController<FrameMaterialActivity> controller = Robolectric.buildActivity(FrameMaterialActivity.class);
        // The calling activity has to be set before setup so that the screen sees a result request
        // from the moment it is created.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(controller.get(), FrameActivity.class));
        FrameMaterialActivity activity = controller.setup().get();
        list(activity).getChildAt(0).performClick();
        // The tap ends the screen with RESULT_OK and the chosen template in its result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MagRes res = (MagRes) shadowOf(activity).getResultIntent().getSerializableExtra("magres");
        assertSame(MaterialRepository.getInstance().getMaterials().get(0), res);
    }
}
