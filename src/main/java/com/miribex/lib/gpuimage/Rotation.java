/*
 * Four orientations: unrotated, then three quarter-turn steps.
 */
package com.miribex.lib.gpuimage;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;


}
