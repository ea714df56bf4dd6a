/*
 * Buffers the whole stream into data in 4096-byte reads, stopping when read returns zero or less,
 * then closes the stream itself.
 */
package org.cyvirix.lib.filter.gpu.vignette;

import android.graphics.PointF;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its centre, radii and the colour map data it reads. */
public class DatVignetteFilter extends GPUImageFilter {
    private final PointF center;
    private final float start;
    private final float end;
    private byte[] data;
    private String format;
    private boolean alphaEnabled;

    public DatVignetteFilter(PointF center, float start, float end) {
        this.center = new PointF(center.x, center.y);
        this.start = start;
        this.end = end;
    }

    public void loadFromStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        data = out.toByteArray();
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }
}
