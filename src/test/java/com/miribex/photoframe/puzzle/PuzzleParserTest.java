/*
 * Feeds PuzzleParser small XML strings through a UTF-8 stream and checks the PuzzleTemplate it
 * returns. The checks cover top-level size, photo count and background, the three piece kinds with
 * their frame rectangles, how a later photo rectangle is worked out, and what a parse that meets a
 * bad number leaves behind.
 */
package com.miribex.photoframe.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleParserTest {

    private static PuzzleTemplate parse(String xml) throws Exception {
        return PuzzleParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsPuzzleFieldsAndPiecesOfEachKind() throws Exception {
        // The root has WIDTH in capitals and height in lower case, and the width is still read as
        // 1024.
        PuzzleTemplate t = parse("<puzzle><WIDTH>1024</WIDTH><height>1024</height><photoAmount>2</photoAmount>"
                + "<backgroundColor>#FF0000</backgroundColor><backgroundImagePath>bg.png</backgroundImagePath>"
                + "<photoPuzzlePieces><photoPuzzle><maskPath>m1.png</maskPath>"
                + "<frameRectArray><frameRect>{0,0,512,1024}</frameRect></frameRectArray></photoPuzzle>"
                + "<photoPuzzle><maskPath>m2.png</maskPath><frameRectArray><frameRect>{512,0,512,1024}</frameRect>"
                + "</frameRectArray></photoPuzzle></photoPuzzlePieces>"
                + "<imagePuzzlePieces><imagePuzzle><imagePath>s.png</imagePath>"
                + "<frameRectArray><frameRect>{1,2,3,4}</frameRect></frameRectArray></imagePuzzle></imagePuzzlePieces>"
                + "<textPuzzlePieces><textPuzzle><text>HI</text><align>5/2</align><fontSize>48</fontSize>"
                + "<color>#0000FF</color><shadowColor>#00FF0080</shadowColor><frameRectArray><frameRect>{0,900,1024,124}</frameRect></frameRectArray>"
                + "</textPuzzle></textPuzzlePieces></puzzle>");
        assertEquals(1024, t.getWidth());
        assertEquals(2, t.getPhotoAmount());
        assertEquals(Color.RED, t.getBackgroundColor());
        assertEquals("bg.png", t.getBackgroundImagePath());
        assertEquals(2, t.getPhotoPieces().size());
        assertEquals("m2.png", t.getPhotoPieces().get(1).getMaskPath());
        // Frame rects are read as x, y, width, height: {512,0,512,1024} becomes the Rect 512..1024
        // across and 0..1024 down.
        assertEquals(new Rect(512, 0, 1024, 1024), t.getPhotoPieces().get(1).getFrameRects().get(0).toRect());
        ImagePiece image = t.getImagePieces().get(0);
        assertEquals("s.png", image.getImagePath());
        TextStyle text = t.getTextPieces().get(0);
        assertEquals("HI", text.getText());
        assertEquals(Paint.Align.RIGHT, text.getAlignment());
        assertEquals(Color.BLUE, text.getColor());
        assertEquals("the last two characters of a long colour are dropped", Color.GREEN, text.getShadowColor());
    }

    @Test
    public void laterPhotoRectIsDerivedFromTheFirstUnlessTheMaskIsInlinePathData() throws Exception {
        String pieces = "<frameRectArray><frameRect>{0,512,512,511}</frameRect><frameRect>{9,9,9,9}</frameRect>"
                + "</frameRectArray></photoPuzzle></photoPuzzlePieces></puzzle>";
        PuzzleTemplate derived = parse("<puzzle><width>1024</width><height>1024</height><photoAmount>4</photoAmount>"
                + "<photoPuzzlePieces><photoPuzzle><maskPath>m.png</maskPath>" + pieces);
        // With a mask file the second rect is not the {9,9,9,9} written: from the first,
        // {0,512,512,511}, it becomes Rect(0,592,432,1024).
        assertEquals(new Rect(0, 592, 432, 1024), derived.getPhotoPieces().get(0).getFrameRects().get(1).toRect());
        PuzzleTemplate inline = parse("<puzzle><width>1024</width><height>1024</height><photoAmount>4</photoAmount>"
                + "<photoPuzzlePieces><photoPuzzle><maskPath>M:0,0</maskPath>" + pieces);
        // A mask starting with "M:" is taken as inline path data, and the second rect is then read
        // as written: {9,9,9,9} gives 9..18 on both axes.
        assertEquals(new Rect(9, 9, 18, 18), inline.getPhotoPieces().get(0).getFrameRects().get(1).toRect());
    }

    @Test
    public void aBadNumberStopsTheParseWithAPartialTemplate() throws Exception {
        // Height is read first; " 600" with its leading space is the bad number, so width stays 0,
        // photoAmount stays 1 instead of 3, and no pieces are read after it.
        PuzzleTemplate t = parse("<puzzle><height>900</height><width> 600</width><photoAmount>3</photoAmount></puzzle>");
        assertEquals(900, t.getHeight());
        assertEquals(0, t.getWidth());
        assertEquals(1, t.getPhotoAmount());
        assertTrue(t.getPhotoPieces().isEmpty());
    }
}
