package org.cyvirix.lib.filter.gpu.father;

import java.util.List;

/**
 * Stands in for GPU rendering (no OpenGL here, README): a chain of filters that a renderer runs
 * in list order.
 */
public class FilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public FilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
