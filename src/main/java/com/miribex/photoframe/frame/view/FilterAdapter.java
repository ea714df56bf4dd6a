/*
 * Builds a fixed, ordered list of filter resources for a ResSource consumer, which reads them by
 * position through getCount and getRes. Every entry is created once in the constructor. Position 0
 * is NOFILTER, so the unfiltered choice sits at index 0.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.instafilter.icon.FilterIconRes;
import org.cyvirix.lib.filter.gpu.GPUFilterType;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.resource.source.ResSource;

/**
 * The filters of the Filter panel, the unfiltered one first.
 */
public class FilterAdapter implements ResSource {
    private final List<FilterIconRes> resList = new ArrayList<>();

    public FilterAdapter(Context context) {
        add(context, "Original", GPUFilterType.NOFILTER);
        add(context, "F1", GPUFilterType.F1);
        add(context, "F52", GPUFilterType.F52);
        add(context, "Hudson", GPUFilterType.HUDSON);
        add(context, "Amaro", GPUFilterType.AMARO);
        add(context, "Light", GPUFilterType.SIP_LIGHT);
        add(context, "Iced", GPUFilterType.SEASON_WINTER_ICED);
        add(context, "Lust", GPUFilterType.FILM_LUST);
        add(context, "Lomo", GPUFilterType.DAT_LOMO);
        add(context, "Lomo 4", GPUFilterType.LOMO4);
        add(context, "Lomo 26", GPUFilterType.LOMO26);
    }

    /**
     * The resource's name is the enum constant's name, e.g. "SIP_LIGHT", while the label shown to
     * the user is the short text, e.g. "Light".
     */
    private void add(Context context, String text, GPUFilterType type) {
        FilterIconRes res = new FilterIconRes();
        res.setContext(context);
        res.setName(type.name());
        res.setShowText(text);
        res.setFilterType(type);
        resList.add(res);
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public WBRes getRes(int position) {
        return resList.get(position);
    }

    /**
     * Uses List.indexOf, so it returns -1 for a resource that is not in this list, and matching
     * goes through FilterIconRes's equals.
     */
    public int indexOf(FilterIconRes res) {
        return resList.indexOf(res);
    }
}
