package com.miribex.instafilter.filter.bokeh;

/**
 * A Bokeh filter
 * 背景虚化
 */
public class CommonBokeh {
}
