/*
 * Emboss convolution whose 3x3 kernel scales with intensity; the constructors only store the
 * value, and the kernel reaches the base filter once onInit or setIntensity runs.
 */
package com.miribex.lib.gpuimage;

public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    private float mIntensity;

    public GPUImageEmbossFilter() {
        this(1.0f);
    }

    public GPUImageEmbossFilter(float intensity) {
        mIntensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        setIntensity(mIntensity);
    }

    public void setIntensity(float intensity) {
        mIntensity = intensity;
        float[] mat = new float[9];
        mat[0] = -2.0f * intensity;
        mat[1] = -intensity;
        mat[2] = 0.0f;

        mat[3] = -intensity;
        // Opposite weights cancel and the centre stays 1, so the kernel sums to 1; intensity 1
        // gives rows -2 -1 0, -1 1 1, 0 1 2.
        mat[4] = 1.0f;
        mat[5] = intensity;

        mat[6] = 0.0f;
        mat[7] = intensity;
        mat[8] = 2.0f * intensity;

        setConvolutionKernel(mat);
    }

    public float getIntensity() {
        return mIntensity;
    }
}
