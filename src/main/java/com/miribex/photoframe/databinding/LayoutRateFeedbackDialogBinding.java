/*
 * Binds the layout_rate_feedback_dialog layout to typed fields. The layout has a background view,
 * five checkboxes, a free-text field, two buttons and two text views. Both inflate overloads build
 * the tree and pass it to bind. bind resolves all eleven children in a fixed order and throws with
 * the first ID not found, so a binding exists only when every view is present. Fields are final
 * and set once in the private constructor.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

/**
 * A view binding class for the layout R.layout.layout_rate_feedback_dialog.
 */
public final class LayoutRateFeedbackDialogBinding implements ViewBinding {
    /**
     * Root of the dialog's tree, returned by getRoot and never reassigned.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    /**
     * The five feedback checkboxes are separate fields with separate IDs; bind checks them in
     * numeric order, feedback1 through feedback5.
     */
    @NonNull
    public final CheckBox feedback1;

    @NonNull
    public final CheckBox feedback2;

    @NonNull
    public final CheckBox feedback3;

    @NonNull
    public final CheckBox feedback4;

    @NonNull
    public final CheckBox feedback5;

    /**
     * Free-text input; bind requires it to be present like every other field.
     */
    @NonNull
    public final EditText feedbackCustom;

    @NonNull
    public final TextView icon;

    @NonNull
    public final Button later;

    @NonNull
    public final Button submit;

    @NonNull
    public final TextView title;

    private LayoutRateFeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull CheckBox feedback1, @NonNull CheckBox feedback2, @NonNull CheckBox feedback3,
            @NonNull CheckBox feedback4, @NonNull CheckBox feedback5,
            @NonNull EditText feedbackCustom, @NonNull TextView icon, @NonNull Button later,
            @NonNull Button submit, @NonNull TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.feedback1 = feedback1;
        this.feedback2 = feedback2;
        this.feedback3 = feedback3;
        this.feedback4 = feedback4;
        this.feedback5 = feedback5;
        this.feedbackCustom = feedbackCustom;
        this.icon = icon;
        this.later = later;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRateFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRateFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the view is added to it below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_rate_feedback_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRateFeedbackDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the exception below.
        int id;
        missingId: {
            // Lookups run in field order, and each failure skips all later checks, so a layout
            // missing several views reports only the earliest one.
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.feedback1;
            CheckBox feedback1 = rootView.findViewById(id);
            if (feedback1 == null) {
                break missingId;
            }

            id = R.id.feedback2;
            CheckBox feedback2 = rootView.findViewById(id);
            if (feedback2 == null) {
                break missingId;
            }

            id = R.id.feedback3;
            CheckBox feedback3 = rootView.findViewById(id);
            if (feedback3 == null) {
                break missingId;
            }

            id = R.id.feedback4;
            CheckBox feedback4 = rootView.findViewById(id);
            if (feedback4 == null) {
                break missingId;
            }

            id = R.id.feedback5;
            CheckBox feedback5 = rootView.findViewById(id);
            if (feedback5 == null) {
                break missingId;
            }

            id = R.id.feedback_custom;
            EditText feedbackCustom = rootView.findViewById(id);
            if (feedbackCustom == null) {
                break missingId;
            }

            // This ID is taken from androidx.media's R class rather than the app's own R, so the
            // view must carry that resource ID to be found.
            id = androidx.media.R.id.icon;
            TextView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.later;
            Button later = rootView.findViewById(id);
            if (later == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // Also taken from androidx.media's R class, like icon above.
            id = androidx.media.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the cast then requires a ConstraintLayout root,
            // otherwise ClassCastException is thrown.
            return new LayoutRateFeedbackDialogBinding((ConstraintLayout) rootView, bg, feedback1,
                    feedback2, feedback3, feedback4, feedback5, feedbackCustom, icon, later, submit,
                    title);
        }
        // Example: if bg and feedback1 to feedback4 are found but feedback5 is not, id equals
        // R.id.feedback5 on exit and feedback_custom and the rest are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
