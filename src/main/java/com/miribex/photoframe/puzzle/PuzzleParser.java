/*
 * Reads a puzzle template from an XML stream with a pull parser and builds a PuzzleTemplate
 * holding photo, image and text pieces. One loop walks the events: section tags set a state,
 * frameRectArray tags set a substate, and each recognised child tag pulls its text with one extra
 * next() call and stores it on the template or on the piece currently open. A piece is created at
 * its start tag and appended to the template at its matching end tag. Any exception stops parsing,
 * closes the stream and returns the partly filled template after calling setLoadFailed(true);
 * parseFrameRect and parsePointF turn brace strings into values and return null on bad input.
 */
package com.miribex.photoframe.puzzle;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PuzzleParser {

    /**
     * Returns null if setInput or getEventType throws, because the template is only created when
     * the loop sees START_DOCUMENT; after that, the template is returned even when a later element
     * fails.
     */
    public static PuzzleTemplate parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = pullParserFactory.newPullParser();

        PuzzleTemplate puzzle = null;
        // At most one piece of each kind is open at a time; each is non-null from its start tag
        // until its end tag hands it to the template.
        PhotoPiece photoPiece = null;
        ImagePiece imagePiece = null;
        TextStyle textPiece = null;
        try {
            parser.setInput(in, "UTF-8");
            int result = parser.getEventType();
            String tag;
            // state is never reset by end tags, so it stays on a section until another section tag
            // appears.
            int state = 0; // 0: Nope; 1: puzzle; 2: photoPiece; 3: imagePiece; 4: textPiece
            // substate is cleared only when a piece closes, so once a piece's frameRectArray
            // opens, that section's branch handles only frameRect tags and any other child of the
            // same piece that follows the array is ignored.
            int substate = 0; // 0: Nope; 1: photoPiece frameRectArray; 2: imagePiece frameRectArray; 3: textPiece frameRectArray
            while (result != XmlPullParser.END_DOCUMENT) {
                switch (result) {
                    case XmlPullParser.START_DOCUMENT:
                        // setInput leaves the parser on START_DOCUMENT, so this runs on the first
                        // pass and puzzle is non-null for every later event.
                        puzzle = new PuzzleTemplate();
                        break;
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();

                        // Section names match ignoring case; a section tag sets state and then
                        // runs through the checks below, where it matches none of their child
                        // names.
                        if (tag.equalsIgnoreCase("puzzle")) { state = 1; }
                        else if (tag.equalsIgnoreCase("photoPuzzlePieces")) { state = 2; }
                        else if (tag.equalsIgnoreCase("imagePuzzlePieces")) { state = 3; }
                        else if (tag.equalsIgnoreCase("textPuzzlePieces")) { state = 4; }

                        // Each child read below works the same way: next() moves to the text event
                        // and getText() returns it; for an empty element next() lands on its
                        // END_TAG, where getText() returns null, so the value is skipped, and the
                        // loop's own next() then steps past that end tag.
                        if (state == 1) {
                            // Read puzzle template
                            if (tag.equalsIgnoreCase("resId")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setResId(tag); }
                            } else if (tag.equalsIgnoreCase("version")) {
                                result = parser.next();
                                tag = parser.getText();
                                // Integer.parseInt throws on non-numeric or space-padded text,
                                // which ends the whole parse through the outer catch.
                                if (tag != null) { puzzle.setVersion(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("name")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setName(tag); }
                            } else if (tag.equalsIgnoreCase("iconPath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setIconPath(tag); }
                            } else if (tag.equalsIgnoreCase("width")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setWidth(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("height")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setHeight(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("photoAmount")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setPhotoAmount(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("formatAmount")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setFormatAmount(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("backgroundColor")) {
                                result = parser.next();
                                tag = parser.getText();
                                // Color.parseColor throws IllegalArgumentException on a color
                                // string it does not accept, which also ends the parse.
                                if (tag != null) { puzzle.setBackgroundColor(Color.parseColor(tag)); }
                            } else if (tag.equalsIgnoreCase("backgroundImagePath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setBackgroundImagePath(tag); }
                            } else if (tag.equalsIgnoreCase("backgroundTile")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null) { puzzle.setBackgroundTile(tag); }
                            }
                        }

                        if (state == 2) {
                            // Read photoPuzzles
                            if (tag.equalsIgnoreCase("frameRectArray")) { substate = 1; }
                            else if (substate == 1) {
                                if (tag.equalsIgnoreCase("frameRect")) {
                                    result = parser.next();
                                    tag = parser.getText();
                                    if (tag != null && photoPiece != null) {
                                        FrameRect frameRect = parseFrameRect(tag);
                                        // The first rect of a piece is taken as parsed; a
                                        // malformed string gives null and adds nothing, so the
                                        // next valid rect becomes the first.
                                        if (photoPiece.getFrameRects().size() < 1) {
                                            if (frameRect != null) {
                                                photoPiece.addFrameRect(frameRect);
                                            }
                                        } else {
                                            // Later rects are kept as parsed only when the mask
                                            // path contains a colon; the mask path starts empty,
                                            // so without an earlier maskPath element each later
                                            // rect is built from the first rect instead of from
                                            // this element's text.
                                            if (photoPiece.getMaskPath().contains(":")) {
                                                if (frameRect != null) {
                                                    photoPiece.addFrameRect(frameRect);
                                                }
                                            } else {
                                                // Derive the rect from the first one, inset by a padding that depends on the photo amount
                                                FrameRect first = photoPiece.getFrameRects().get(0);
                                                // 70 applies to any photo amount not listed below,
                                                // including the template default of 1; photoAmount
                                                // must appear earlier in the document for its value
                                                // to count here.
                                                int inset = 70;
                                                if (puzzle.getPhotoAmount() == 8) {
                                                    inset = 60;
                                                } else if (puzzle.getPhotoAmount() == 6) {
                                                    inset = 60;
                                                } else if (puzzle.getPhotoAmount() == 2 || puzzle.getPhotoAmount() == 3) {
                                                    inset = 240;
                                                } else if (puzzle.getPhotoAmount() == 4 || puzzle.getPhotoAmount() == 5) {
                                                    inset = 80;
                                                }
                                                // These grow the stored first rect itself, so the
                                                // piece's first rect changes too; a bottom or right
                                                // edge at 1023 becomes 1024, and later derivations
                                                // see 1024 and grow it no further.
                                                if (first.getBottom() == 1023) { first.height++; }
                                                if (first.getRight() == 1023) { first.width++; }
                                                // After the growth above, width() and height() of
                                                // this Rect equal the first rect's width and height.
                                                Rect rect = first.toRect();
                                                int left = rect.left;
                                                int top = rect.top;
                                                int width = rect.width();
                                                int height = rect.height();
                                                // Edges touching 0 or the far border keep their
                                                // position; inner edges move in by inset. With inset=80,
                                                // first {0,512,512,511}: it grows to height 512,
                                                // then the result is {0,592,432,432}.
                                                if (left != 0) {
                                                    left += inset;
                                                    width -= inset;
                                                }
                                                if (top != 0) {
                                                    top += inset;
                                                    height -= inset;
                                                }
                                                // Far edges short of 1023 also move in: first
                                                // {100,100,400,400} with inset 60 becomes
                                                // {160,160,280,280}, losing 60 on each of the four
                                                // sides.
                                                if (first.getBottom() < 1023) { height -= inset; }
                                                if (first.getRight() < 1023) { width -= inset; }
                                                // Built from first rather than parsed, so this path
                                                // needs no null check and always adds one rect.
                                                photoPiece.addFrameRect(new FrameRect(left, top, width, height));
                                            }
                                        }
                                    }
                                }
                            } else if (tag.equalsIgnoreCase("photoPuzzle")) {
                                // A photoPuzzle start tag replaces whatever piece reference is
                                // open; only the matching end tag adds a piece to the template.
                                photoPiece = new PhotoPiece();
                            } else if (tag.equalsIgnoreCase("maskPath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && photoPiece != null) { photoPiece.setMaskPath(tag); }
                            } else if (tag.equalsIgnoreCase("innerMaskPath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && photoPiece != null) { photoPiece.setInnerMaskPath(tag); }
                            } else if (tag.equalsIgnoreCase("filterIndex")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && photoPiece != null) { photoPiece.setFilterIndex(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("backgroundImagePath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && photoPiece != null) { photoPiece.setBackgroundImagePath(tag); }
                            } else if (tag.equalsIgnoreCase("backgroundImageInnerFrame")) {
                                result = parser.next();
                                tag = parser.getText();
                                // A malformed inner frame is not applied, so the piece keeps its
                                // previous value, at first a default FrameRect.
                                if (tag != null && photoPiece != null) {
                                    FrameRect rect = parseFrameRect(tag);
                                    if (rect != null) { photoPiece.setBackgroundImageInnerFrame(rect); }
                                }
                            }
                        }

                        // Mirrors the photo section, except that every frameRect that parses is
                        // kept as is and no rect is derived.
                        if (state == 3) {
                            // Read imagePuzzles
                            if (tag.equalsIgnoreCase("frameRectArray")) { substate = 2; }
                            else if (substate == 2) {
                                if (tag.equalsIgnoreCase("frameRect")) {
                                    result = parser.next();
                                    tag = parser.getText();
                                    if (tag != null && imagePiece != null) {
                                        FrameRect frameRect = parseFrameRect(tag);
                                        if (frameRect != null) { imagePiece.addFrameRect(frameRect); }
                                    }
                                }
                            } else if (tag.equalsIgnoreCase("imagePuzzle")) {
                                imagePiece = new ImagePiece();
                            } else if (tag.equalsIgnoreCase("type")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && imagePiece != null) { imagePiece.setType(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("backgroundColor")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && imagePiece != null) {
                                    // Strings longer than seven characters lose their last two
                                    // before parsing: "#11223344" becomes "#112233", while a
                                    // seven-character "#112233" passes unchanged.
                                    if (tag.length() > 7) {
                                        tag = tag.substring(0, tag.length() - 2);
                                    }
                                    imagePiece.setBackgroundColor(Color.parseColor(tag));
                                }
                            } else if (tag.equalsIgnoreCase("imagePath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && imagePiece != null) { imagePiece.setImagePath(tag); }
                            } else if (tag.equalsIgnoreCase("weatherColor")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && imagePiece != null) {
                                    // Same trimming as for backgroundColor above, applied before
                                    // Color.parseColor.
                                    if (tag.length() > 7) {
                                        tag = tag.substring(0, tag.length() - 2);
                                    }
                                    imagePiece.setWeatherColor(Color.parseColor(tag));
                                }
                            } else if (tag.equalsIgnoreCase("maskPath")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && imagePiece != null) { imagePiece.setMaskPath(tag); }
                            } else if (tag.equalsIgnoreCase("alpha")) {
                                result = parser.next();
                                tag = parser.getText();
                                // Double.parseDouble accepts surrounding whitespace but throws on
                                // other non-numeric text, ending the parse.
                                if (tag != null && imagePiece != null) { imagePiece.setAlpha(Double.parseDouble(tag)); }
                            }
                        }

                        // Each text child is stored through the TextStyle setter called in its
                        // branch; that setter, not the element name, decides where the value
                        // lands.
                        if (state == 4) {
                            // Read textPuzzles
                            if (tag.equalsIgnoreCase("frameRectArray")) { substate = 3; }
                            else if (substate == 3) {
                                if (tag.equalsIgnoreCase("frameRect")) {
                                    result = parser.next();
                                    tag = parser.getText();
                                    if (tag != null && textPiece != null) {
                                        FrameRect frameRect = parseFrameRect(tag);
                                        if (frameRect != null) { textPiece.addFrameRect(frameRect); }
                                    }
                                }
                            } else if (tag.equalsIgnoreCase("textPuzzle")) {
                                textPiece = new TextStyle();
                            } else if (tag.equalsIgnoreCase("type")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setOutlineWidth(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("text")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setText(tag); }
                            } else if (tag.equalsIgnoreCase("format")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setLabel(tag); }
                            } else if (tag.equalsIgnoreCase("language")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setHint(tag); }
                            } else if (tag.equalsIgnoreCase("align")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) {
                                    // Only the exact strings "0", "1" and "5/2" set an alignment;
                                    // any other value leaves the piece's alignment unchanged.
                                    if (tag.equals("0")) { textPiece.setAlignment(Paint.Align.LEFT); }
                                    else if (tag.equals("1")) { textPiece.setAlignment(Paint.Align.CENTER); }
                                    else if (tag.equals("5/2")) { textPiece.setAlignment(Paint.Align.RIGHT); }
                                }
                            } else if (tag.equalsIgnoreCase("caseString")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setMaxLines(Integer.parseInt(tag)); }
                            } else if (tag.equalsIgnoreCase("editable")) {
                                result = parser.next();
                                tag = parser.getText();
                                // Boolean.parseBoolean never throws: "true" in any letter case
                                // gives true and every other text gives false.
                                if (tag != null && textPiece != null) { textPiece.setEditable(Boolean.parseBoolean(tag)); }
                            } else if (tag.equalsIgnoreCase("font")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setFontName(tag); }
                                else { textPiece.setFontName(null); }
                            } else if (tag.equalsIgnoreCase("font_suffix")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setFontSuffix(tag); }
                            } else if (tag.equalsIgnoreCase("font_loc")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setFontSource(tag); }
                            } else if (tag.equalsIgnoreCase("fontSize")) {
                                result = parser.next();
                                tag = parser.getText();
                                // TextUtils.isEmpty skips both null and empty text, so an empty
                                // fontSize leaves the size untouched instead of making
                                // Float.parseFloat throw.
                                if (!TextUtils.isEmpty(tag) && textPiece != null) { textPiece.setTextSize(Float.parseFloat(tag)); }
                            } else if (tag.equalsIgnoreCase("color")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setColor(Color.parseColor(tag)); }
                            } else if (tag.equalsIgnoreCase("isShadow")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setBold(Boolean.parseBoolean(tag)); }
                            } else if (tag.equalsIgnoreCase("shadowOffset")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) {
                                    // The offset text is read as a point, so "{2,3}" gives x 2 and
                                    // y 3; a malformed value makes parsePointF return null and is
                                    // skipped rather than ending the parse.
                                    PointF point = parsePointF(tag);
                                    if (point != null) { textPiece.setOffset(point.x, point.y); }
                                }
                            } else if (tag.equalsIgnoreCase("shadowColor")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) {
                                    // Same two-character trimming as the image colors, then
                                    // Color.parseColor.
                                    if (tag.length() > 7) {
                                        tag = tag.substring(0, tag.length() - 2);
                                    }
                                    textPiece.setShadowColor(Color.parseColor(tag));
                                }
                            } else if (tag.equalsIgnoreCase("shadowRadius")) {
                                result = parser.next();
                                tag = parser.getText();
                                // Same empty-text guard as fontSize, so an empty value is skipped.
                                if (!TextUtils.isEmpty(tag) && textPiece != null) { textPiece.setLineSpacing(Float.parseFloat(tag)); }
                            } else if (tag.equalsIgnoreCase("maxCount")) {
                                result = parser.next();
                                tag = parser.getText();
                                if (tag != null && textPiece != null) { textPiece.setPadding(Integer.parseInt(tag)); }
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        tag = parser.getName();
                        // Closing a piece appends it, drops the reference and clears substate, so
                        // the next piece's field tags are read again until its own frameRectArray.
                        if (photoPiece != null && tag.equalsIgnoreCase("photoPuzzle")) {
                            puzzle.addPhotoPiece(photoPiece);
                            photoPiece = null;
                            substate = 0;
                        }
                        if (imagePiece != null && tag.equalsIgnoreCase("imagePuzzle")) {
                            puzzle.addImagePiece(imagePiece);
                            imagePiece = null;
                            substate = 0;
                        }
                        if (textPiece != null && tag.equalsIgnoreCase("textPuzzle")) {
                            puzzle.addTextPiece(textPiece);
                            textPiece = null;
                            substate = 0;
                        }
                        break;
                }
                // Advances after every event; branches that already called next() to read text are
                // moved past that text here, onto the element's end tag.
                result = parser.next();
            }
            in.close();
        } catch (Exception e) {
            in.close();
            e.printStackTrace();
            if (puzzle != null) {
                puzzle.setLoadFailed(true);
            }
        }

        return puzzle;
    }

    /**
     * Strips every brace, splits on commas and assigns the first four values in order:
     * "{10,20,300,400}" gives left 10, top 20, width 300, height 400. Fewer than four values, or
     * any value Integer.parseInt rejects, such as " 20" with a space, returns null; values past
     * the fourth must still parse but are otherwise ignored.
     */
    public static FrameRect parseFrameRect(String string) {
        if (string == null) {
            return null;
        }
        if (string == "") {
            return null;
        }

        try {
            String exp = string.replace("{", "").replace("}", "");
            String[] values = exp.split(",");
            if (values.length < 4) {
                return null;
            }

            FrameRect frame = new FrameRect();
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                int number = Integer.parseInt(value);
                if (i == 0) {
                    frame.left = number;
                } else if (i == 1) {
                    frame.top = number;
                } else if (i == 2) {
                    frame.width = number;
                } else if (i == 3) {
                    frame.height = number;
                }
            }
            return frame;
        } catch (Exception e) {}

        return null;
    }

    /**
     * Parses "{x,y}" the same way into a PointF; empty parts are skipped and keep 0, so "{,3}"
     * gives x 0 and y 3, but split drops a trailing empty part, so "{3,}" has one value and
     * returns null. Float.parseFloat tolerates surrounding spaces; any unparsable part returns
     * null.
     */
    public static PointF parsePointF(String string) {
        if (string == null) {
            return null;
        }
        if (string == "") {
            return null;
        }

        try {
            String exp = string.replace("{", "").replace("}", "");
            String[] values = exp.split(",");
            if (values.length < 2) {
                return null;
            }

            PointF point = new PointF();
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                if (!TextUtils.isEmpty(value)) {
                    float number = Float.parseFloat(value);
                    if (i == 0) {
                        point.x = number;
                    } else if (i == 1) {
                        point.y = number;
                    }
                }
            }
            return point;
        } catch (Exception e) {}

        return null;
    }
}
