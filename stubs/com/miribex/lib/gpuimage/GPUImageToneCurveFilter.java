package com.miribex.lib.gpuimage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stands in for GPU rendering (no OpenGL here, README): keeps the .acv curve file it reads. */
public class GPUImageToneCurveFilter extends GPUImageFilter {
    private byte[] curveFile;

    public void setFromCurveFileInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        curveFile = out.toByteArray();
    }
}
