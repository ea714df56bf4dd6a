/*
 * Checks the activity's processing dialog under Robolectric with every show and dismiss made from
 * a worker thread. onWorker runs each call on a plain thread, joins it and then drains the main
 * looper, so any work the call queued there has landed before the assertions. Two shows must leave
 * one fragment tagged "process", holding a non-cancelable ProgressDialog with the processing text,
 * and a dismiss must remove it. Both calls are finally made after the state is saved, and the test
 * fails if either throws.
 */
package org.cyvirix.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The processing dialog as the editor's photo loader uses it: shown and hidden from a worker thread. */
@RunWith(RobolectricTestRunner.class)
public class FragmentActivityTemplateTest {

    private static void onWorker(Runnable task) throws InterruptedException {
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
        // Work the activity hands to the main thread runs only when the looper is idled; without
        // this the fragment lookups below would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void processDialogShowsAndHidesFromAnyThread() throws Exception {
        ActivityController<FragmentActivityTemplate> controller = Robolectric.buildActivity(FragmentActivityTemplate.class).setup();
        FragmentActivityTemplate activity = controller.get();
        // Dismissing before anything was shown must not throw.
        activity.dismissProcessDialog();

        onWorker(activity::showProcessDialog);
        // A second show while the dialog is up must not add a second fragment, as the count of 1
        // below checks.
        onWorker(activity::showProcessDialog);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("process");
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(org.cyvirix.lib.R.string.processing), shadowOf(shown).getMessage());
        assertFalse(dialog.isCancelable());

        onWorker(activity::dismissProcessDialog);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("process"));

        // These two calls come after onSaveInstanceState, when a plain fragment commit throws
        // IllegalStateException, so they pass only if the activity copes with that state.
        controller.pause().stop().saveInstanceState(new Bundle());
        activity.showProcessDialog();
        activity.dismissProcessDialog();
    }
}
