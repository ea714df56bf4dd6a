package com.miribex.lib.gpuimage;

import java.util.List;

/** Stands in for GPU rendering (no OpenGL here, README): a chain of filters, run in list order. */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
