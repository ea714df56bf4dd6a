package org.cyvirix.lib.filter.gpu.scene;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its preset values. */
public class ScenePresetFilter extends GPUImageFilter {
    private float[] values;

    public void setValues(float... values) {
        this.values = values;
    }
}
