/*
 * Builds the dialog a caller shows while work runs, with its text taken from the fragment's
 * arguments. Neither back nor an outside tap closes it, so the caller must dismiss it.
 */
package com.miribex.instafilter.activity.part;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Modal "processing" dialog: a spinner with the text passed in the "text" argument.
 */
public class FragmentProcessDialog extends DialogFragment {

    public FragmentProcessDialog() {
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // With no arguments the message is left null.
        dialog.setMessage(getArguments() == null ? null : getArguments().getString("text"));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
