/*
 * Edits one TextDrawer's text and typeface in place, showing the soft keyboard on open and hiding
 * it on OK. The owner calls setInstaTextView and then editText before the user taps OK or a font
 * row, because both handlers use those two fields. A picked typeface is written to the drawer as
 * soon as the row is tapped, not at OK. The font list is a panel toggled over the editor and fed
 * by InstaTextView's static typeface list, which also backs the rows of FontAdapter.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.miribex.StyleInstaFrame.R;
import com.miribex.photoframe.databinding.ItemMagfontBinding;
import com.miribex.photoframe.databinding.ViewMagEdittextBinding;

import org.cyvirix.instatextview.textview.InstaTextView;
import org.cyvirix.lib.text.TextDrawer;

/**
 * The text editor: an edit field with the drawer's text, a Font button that opens the list of
 * InstaTextView's typefaces, and OK. OK writes the text into the drawer and finishes through
 * instaTextView.finishEditText; with no text it finishes through cancelEditText, adding nothing.
 */
public class EditTextView extends FrameLayout {
    private final ViewMagEdittextBinding binding;
    private InstaTextView instaTextView;
    private TextDrawer drawer;

    public EditTextView(Context context) {
        super(context);
        binding = ViewMagEdittextBinding.inflate(LayoutInflater.from(context), this, true);
        // Only VISIBLE counts as open, so a list that is GONE or INVISIBLE is opened by the tap.
        binding.btnFont.setOnClickListener(v ->
                binding.fontList.setVisibility(binding.fontList.getVisibility() == VISIBLE ? GONE : VISIBLE));
        binding.fontList.setAdapter(new FontAdapter());
        // The row position indexes InstaTextView.getTfList() directly, so this list and
        // FontAdapter's rows must stay in the same order. The edit field takes the face too, so
        // the user sees it while typing.
        binding.fontList.setOnItemClickListener((parent, view, position, id) -> {
            Typeface typeface = InstaTextView.getTfList().get(position);
            drawer.setTypeface(typeface);
            binding.magEdit.setTypeface(typeface);
            binding.fontList.setVisibility(GONE);
        });
        binding.ok.setOnClickListener(v -> onDone());
    }

    public void setInstaTextView(InstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void editText(TextDrawer drawer) {
        this.drawer = drawer;
        binding.magEdit.setText(drawer.getText());
        // Starts the field in the face the drawer already paints with, so reopening a piece shows
        // its current font.
        binding.magEdit.setTypeface(drawer.getPaint().getTypeface());
        binding.magEdit.requestFocus();
        keyboard().showSoftInput(binding.magEdit, 0);
    }

    private void onDone() {
        // The keyboard is hidden first, so it closes on both the cancel path and the finish path.
        keyboard().hideSoftInputFromWindow(binding.magEdit.getWindowToken(), 0);
        String text = binding.magEdit.getText().toString();
        // Whitespace alone counts as empty, so "  " cancels. Kept text is stored untrimmed: " a "
        // stays " a ".
        if (text.trim().isEmpty()) {
            instaTextView.cancelEditText();
            return;
        }
        drawer.setText(text);
        // finishEditText receives the drawer already holding the new text, and onEditTextFinish is
        // called after it.
        instaTextView.finishEditText(drawer);
        instaTextView.onEditTextFinish();
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** One row per typeface, its name shown in that typeface. */
    private class FontAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return InstaTextView.getTfList().size();
        }

        @Override
        public Object getItem(int position) {
            return InstaTextView.getTfList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of inflated again.
            ItemMagfontBinding item = convertView == null
                    ? ItemMagfontBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : ItemMagfontBinding.bind(convertView);
            // Rows are labelled by their 1-based number through the text_font_item string, so
            // position 0 is formatted with 1.
            item.tvMagfont.setText(getResources().getString(R.string.text_font_item, position + 1));
            item.tvMagfont.setTypeface(InstaTextView.getTfList().get(position));
            return item.getRoot();
        }
    }
}
