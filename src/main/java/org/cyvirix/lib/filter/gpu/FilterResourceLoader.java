package org.cyvirix.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import com.miribex.lib.filter.Curve;
import com.miribex.lib.filter.file.CurveFile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cyvirix.lib.filter.gpu.effect.PassthroughFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveFilter;
import org.cyvirix.lib.filter.gpu.effect.ToneCurveMapFilter;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;
import org.cyvirix.lib.filter.gpu.vignette.VignetteMapFilter;

/**
 * Builds the filters whose data lives in the assets: each method opens the asset it is given and
 * hands its content to the filter. An asset that is missing, unreadable or named "" gives a
 * PassthroughFilter, which leaves the picture as it is.
 */
public class FilterResourceLoader {
    private static final String TAG = "FilterResourceLoader";

    /** Tone curve from a Photoshop .acv file. */
    public static GPUImageFilter loadAcv(Context context, String acvAsset) {
        // Uses the plain ToneCurveFilter class, at full strength.
        return loadCurveFilter(context, acvAsset, ToneCurveFilter.class);
    }

    /** The curve at the given strength (0..1) over the unfiltered input. */
    public static GPUImageFilter loadAcvScaled(Context context, String acvAsset, float strength) {
        return loadAcvBlend(context, acvAsset, strength, ToneCurveFilter.class);
    }

    public static GPUImageFilter loadAcvBlend(Context context, String acvAsset, float strength,
                                              Class<? extends ToneCurveFilter> filterClass) {
        GPUImageFilter filter = loadCurveFilter(context, acvAsset, filterClass);
        // A missing curve asset returns a PassthroughFilter here, and it gets the mix too, since
        // setMix is on GPUImageFilter.
        filter.setMix(strength);
        return filter;
    }

    public static GPUImageFilter loadCurveFilter(Context context, String acvAsset,
                                                 Class<? extends ToneCurveFilter> filterClass) {
        // A null result is the only failure handled as a missing asset.
        Curve[] curves = CurveFile.getFromInputStream(context.getResources(), acvAsset);
        if (curves == null) {
            return missing(acvAsset);
        }
        // A class that cannot be built throws IllegalArgumentException. That is not turned into a
        // passthrough the way a missing asset is.
        ToneCurveFilter filter = newFilter(filterClass);
        filter.setCurves(curves);
        return filter;
    }

    /**
     * Colour map from a .dat file: 256 RGB byte triples, entry i giving each channel's output for
     * input level i. It is handed to a ToneCurveMapFilter as a 256x1 map image.
     */
    public static GPUImageFilter loadDat(Context context, String datAsset) {
        // Exactly 768 bytes are read. A shorter file throws EOFException, an IOException, and
        // gives the passthrough; bytes past 768 are ignored.
        byte[] table = new byte[3 * 256];
        try (DataInputStream in = new DataInputStream(context.getAssets().open(datAsset))) {
            in.readFully(table);
        } catch (IOException e) {
            return missing(datAsset);
        }
        int[] colors = new int[256];
        for (int i = 0; i < 256; i++) {
            // & 0xFF turns the signed byte into 0..255; the byte -1 becomes 255. Color.rgb makes
            // every entry opaque.
            colors[i] = Color.rgb(table[3 * i] & 0xFF, table[3 * i + 1] & 0xFF, table[3 * i + 2] & 0xFF);
        }
        GPUImageFilter filter = new ToneCurveMapFilter();
        // 256 pixels wide and 1 high, with entry i at x = i.
        filter.setBitmap(Bitmap.createBitmap(colors, 256, 1, Bitmap.Config.ARGB_8888));
        return filter;
    }

    /** A filter driven by an image: a tone map, a map to blend, an alpha map. */
    public static GPUImageFilter loadMapFilter(Context context, String imageAsset,
                                               Class<? extends GPUImageFilter> filterClass) {
        // The filter is built before the image is read, so a bad class throws even when the asset
        // is missing.
        return withImage(context, imageAsset, newFilter(filterClass));
    }

    /** A two-input blend with the image as its second input. */
    public static GPUImageFilter loadOverlayFilter(Context context, Class<? extends GPUImageFilter> blendClass,
                                                   String imageAsset) {
        return withImage(context, imageAsset, newFilter(blendClass));
    }

    public static GPUImageFilter loadBlendFilter(Context context, Class<? extends GPUImageFilter> blendClass) {
        // No asset is read, so this never falls back to a passthrough.
        return newFilter(blendClass);
    }

    /** A blend with a solid colour; the colour's alpha byte is the blend's strength. */
    public static GPUImageFilter loadColorBlend(Context context, int argb, Class<? extends GPUImageFilter> blendClass) {
        Bitmap color = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The alpha is forced to 0xFF, so the colour is drawn opaque and its own alpha sets only
        // the mix. For example, 0x80FF0000 gives opaque red at a mix of 128/255, about 0.502.
        color.eraseColor(argb | 0xFF000000);
        GPUImageFilter filter = newFilter(blendClass);
        filter.setBitmap(color);
        filter.setMix(Color.alpha(argb) / 255.0f);
        return filter;
    }

    public static GPUImageFilter loadVignetteMap(Context context, String imageAsset, PointF center, float start,
                                                 float end, Class<? extends VignetteMapFilter> filterClass) {
        VignetteMapFilter filter = newFilter(filterClass);
        // A missing image replaces this configured filter with a passthrough, and the vignette
        // settings are lost.
        filter.setVignette(center, start, end);
        return withImage(context, imageAsset, filter);
    }

    private static GPUImageFilter withImage(Context context, String imageAsset, GPUImageFilter filter) {
        Bitmap image = null;
        try (InputStream in = context.getAssets().open(imageAsset)) {
            // decodeStream returns null for data that is not an image.
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // handled below, as an image that does not decode
        }
        // A missing asset and an undecodable one both end here.
        if (image == null) {
            return missing(imageAsset);
        }
        filter.setBitmap(image);
        return filter;
    }

    private static <T extends GPUImageFilter> T newFilter(Class<T> filterClass) {
        try {
            // An abstract class, a missing constructor or a throwing one all arrive as a
            // ReflectiveOperationException.
            return filterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(filterClass + " needs a public no-arg constructor", e);
        }
    }

    private static GPUImageFilter missing(String asset) {
        // Logged at warn level with the asset name, so a missing file shows in the log without
        // failing the call.
        Log.w(TAG, "no filter asset \"" + asset + "\": the picture passes unchanged");
        return new PassthroughFilter();
    }
}
