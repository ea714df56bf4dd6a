package org.cyvirix.lib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.miribex.instafilter.activity.part.FragmentProcessDialog;

import org.cyvirix.lib.R;

/**
 * Base of the app's screens: a FragmentActivity that can show a modal "processing" dialog. It sets
 * no content itself, so subclasses may still request window features after super.onCreate.
 */
public class FragmentActivityTemplate extends FragmentActivity {
    /**
     * Non-null while shown. It is only touched on the UI thread, through runOnUiThread, so it
     * needs no lock.
     */
    private FragmentProcessDialog processDialog;

    /**
     * Shows the processing dialog; may be called from any thread. A second call while it is shown
     * does nothing, and a call after the state was saved is ignored.
     */
    public void showProcessDialog() {
        runOnUiThread(() -> {
            if (processDialog != null || isFinishing()) {
                return;
            }
            // The text goes in through the arguments, which a fragment keeps when it is recreated.
            processDialog = new FragmentProcessDialog();
            Bundle args = new Bundle();
            args.putString("text", getString(R.string.processing));
            processDialog.setArguments(args);
            try {
                // show throws IllegalStateException once the state is saved. Resetting the field
                // lets a later call try again.
                processDialog.show(getSupportFragmentManager(), "process");
            } catch (IllegalStateException e) {
                processDialog = null;
            }
        });
    }

    /**
     * Hides the processing dialog, if shown; may be called from any thread.
     */
    public void dismissProcessDialog() {
        runOnUiThread(() -> {
            if (processDialog != null) {
                // Allows state loss so hiding also works after the state was saved.
                processDialog.dismissAllowingStateLoss();
                processDialog = null;
            }
        });
    }

    /**
     * Closes the screen it belongs to.
     */
    public class HomeClickListener implements View.OnClickListener {
        /**
         * An inner class, so finish() closes the activity that created the listener.
         */
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
