/*
 * Binds the edit_text_view layout, a LinearLayout root with twenty-one required descendants, to
 * typed final fields, including TextFixedView and SelectorImageView widgets from the instatextview
 * library. inflate produces the tree and passes it to bind, which walks the ids in alphabetical
 * field order and stops at the first one not found, throwing an exception that carries that id's
 * resource name. A successful bind therefore guarantees every field is non-null, and since all
 * fields are final they keep referring to the views found at bind time.
 */
package com.miribex.photoframe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miribex.StyleInstaFrame.R;

import org.cyvirix.instatextview.edit.TextFixedView;
import org.cyvirix.instatextview.utils.SelectorImageView;

public final class EditTextViewBinding implements ViewBinding {
    /**
     * Exposed through getRoot, whose return type is narrowed to LinearLayout so callers can use it
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bgLayout;

    @NonNull
    public final GridView bgList;

    @NonNull
    public final LinearLayout bgSeekbarLayout;

    @NonNull
    public final LinearLayout bottomBasic;

    @NonNull
    public final LinearLayout bottomBubble;

    @NonNull
    public final LinearLayout bottomFinish;

    @NonNull
    public final LinearLayout bottomKey;

    @NonNull
    public final LinearLayout bottomTypeface;

    @NonNull
    public final ImageView btnTextBgNone;

    @NonNull
    public final FrameLayout editLayout;

    /**
     * Looked up by the id editText1, the only id here written in camel case rather than with
     * underscores; its declared type is the library's TextFixedView, so any other view under that
     * id fails the assignment with ClassCastException.
     */
    @NonNull
    public final TextFixedView editText1;

    @NonNull
    public final ListView fontList;

    /**
     * First of five SelectorImageView fields, imageBasic through imageTypeface, each bound by its
     * own id and each required for bind to succeed.
     */
    @NonNull
    public final SelectorImageView imageBasic;

    @NonNull
    public final SelectorImageView imageBubble;

    @NonNull
    public final SelectorImageView imageFinish;

    @NonNull
    public final SelectorImageView imageKey;

    @NonNull
    public final SelectorImageView imageTypeface;

    /**
     * Found by the id linear_layout; findViewById also checks the root itself, so this is a
     * separate object from rootView unless the layout gives the root that id.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout listLayout;

    @NonNull
    public final SeekBar seekbarBgTransparency;

    @NonNull
    public final FrameLayout textBasicLayout;

    /**
     * Private and reached only from bind after all twenty-one lookups succeed, so every argument
     * is known to be non-null here.
     */
    private EditTextViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgLayout,
            @NonNull GridView bgList, @NonNull LinearLayout bgSeekbarLayout,
            @NonNull LinearLayout bottomBasic, @NonNull LinearLayout bottomBubble,
            @NonNull LinearLayout bottomFinish, @NonNull LinearLayout bottomKey,
            @NonNull LinearLayout bottomTypeface, @NonNull ImageView btnTextBgNone,
            @NonNull FrameLayout editLayout, @NonNull TextFixedView editText1,
            @NonNull ListView fontList, @NonNull SelectorImageView imageBasic,
            @NonNull SelectorImageView imageBubble, @NonNull SelectorImageView imageFinish,
            @NonNull SelectorImageView imageKey, @NonNull SelectorImageView imageTypeface,
            @NonNull LinearLayout linearLayout, @NonNull FrameLayout listLayout,
            @NonNull SeekBar seekbarBgTransparency, @NonNull FrameLayout textBasicLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.bgList = bgList;
        this.bgSeekbarLayout = bgSeekbarLayout;
        this.bottomBasic = bottomBasic;
        this.bottomBubble = bottomBubble;
        this.bottomFinish = bottomFinish;
        this.bottomKey = bottomKey;
        this.bottomTypeface = bottomTypeface;
        this.btnTextBgNone = btnTextBgNone;
        this.editLayout = editLayout;
        this.editText1 = editText1;
        this.fontList = fontList;
        this.imageBasic = imageBasic;
        this.imageBubble = imageBubble;
        this.imageFinish = imageFinish;
        this.imageKey = imageKey;
        this.imageTypeface = imageTypeface;
        this.linearLayout = linearLayout;
        this.listLayout = listLayout;
        this.seekbarBgTransparency = seekbarBgTransparency;
        this.textBasicLayout = textBasicLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the inflated root gets no parent-derived layout
        // params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added by hand only on request, so the returned
        // root is always this layout, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.edit_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and each writes its id before searching so that a break
            // leaves id pointing at the missing view. If bg_list, font_list and list_layout were
            // all absent, only bg_list would be reported because it is checked first.
            id = R.id.bg_layout;
            RelativeLayout bgLayout = rootView.findViewById(id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.bg_list;
            GridView bgList = rootView.findViewById(id);
            if (bgList == null) {
                break missingId;
            }

            id = R.id.bg_seekbar_layout;
            LinearLayout bgSeekbarLayout = rootView.findViewById(id);
            if (bgSeekbarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_basic;
            LinearLayout bottomBasic = rootView.findViewById(id);
            if (bottomBasic == null) {
                break missingId;
            }

            id = R.id.bottom_bubble;
            LinearLayout bottomBubble = rootView.findViewById(id);
            if (bottomBubble == null) {
                break missingId;
            }

            id = R.id.bottom_finish;
            LinearLayout bottomFinish = rootView.findViewById(id);
            if (bottomFinish == null) {
                break missingId;
            }

            id = R.id.bottom_key;
            LinearLayout bottomKey = rootView.findViewById(id);
            if (bottomKey == null) {
                break missingId;
            }

            id = R.id.bottom_typeface;
            LinearLayout bottomTypeface = rootView.findViewById(id);
            if (bottomTypeface == null) {
                break missingId;
            }

            id = R.id.btn_text_bg_none;
            ImageView btnTextBgNone = rootView.findViewById(id);
            if (btnTextBgNone == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            FrameLayout editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.editText1;
            TextFixedView editText1 = rootView.findViewById(id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.font_list;
            ListView fontList = rootView.findViewById(id);
            if (fontList == null) {
                break missingId;
            }

            // The SelectorImageView lookups rely on the inferred generic return type of
            // findViewById; a view found under one of these ids that is some other ImageView type
            // throws ClassCastException instead of taking the missing-id path.
            id = R.id.image_basic;
            SelectorImageView imageBasic = rootView.findViewById(id);
            if (imageBasic == null) {
                break missingId;
            }

            id = R.id.image_bubble;
            SelectorImageView imageBubble = rootView.findViewById(id);
            if (imageBubble == null) {
                break missingId;
            }

            id = R.id.image_finish;
            SelectorImageView imageFinish = rootView.findViewById(id);
            if (imageFinish == null) {
                break missingId;
            }

            id = R.id.image_key;
            SelectorImageView imageKey = rootView.findViewById(id);
            if (imageKey == null) {
                break missingId;
            }

            id = R.id.image_typeface;
            SelectorImageView imageTypeface = rootView.findViewById(id);
            if (imageTypeface == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.list_layout;
            FrameLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.seekbar_bg_transparency;
            SeekBar seekbarBgTransparency = rootView.findViewById(id);
            if (seekbarBgTransparency == null) {
                break missingId;
            }

            id = R.id.text_basic_layout;
            FrameLayout textBasicLayout = rootView.findViewById(id);
            if (textBasicLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout is detected only
            // after all children were found.
            return new EditTextViewBinding((LinearLayout) rootView, bgLayout, bgList,
                    bgSeekbarLayout, bottomBasic, bottomBubble, bottomFinish, bottomKey,
                    bottomTypeface, btnTextBgNone, editLayout, editText1, fontList, imageBasic,
                    imageBubble, imageFinish, imageKey, imageTypeface, linearLayout, listLayout,
                    seekbarBgTransparency, textBasicLayout);
        }
        // Reached only by a break; the message uses the full resource name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
