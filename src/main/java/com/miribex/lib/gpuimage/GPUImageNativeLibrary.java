/*
 * Loads the native gpuimage-library when the class is first initialised and declares two native
 * methods that take YUV bytes and an int output array.
 */
package com.miribex.lib.gpuimage;

public class GPUImageNativeLibrary {

    static {
        System.loadLibrary("gpuimage-library");
    }

    public static native void YUVtoARBG(byte[] Input, int _rowPadding, int _outputStride, int[] _outPut);

    public static native void YUVtoRBGA(byte[] _input, int _width, int _height, int[] _output);
}
