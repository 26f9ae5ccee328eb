// Stand-in for the maker's selectable movie filter item (icon, name, type).
package com.stark.pmu.bean;

import stark.common.basic.bean.SelBean;

public class FilterItem extends SelBean {
    public int imgRes;
    public String name;
    private final FilterType mType;

    public FilterItem(int imgRes, String name, FilterType type) {
        this.imgRes = imgRes;
        this.name = name;
        mType = type;
    }

    /** The filter for GLMovieRenderer.setMovieFilter: an ffmpeg filter chain. */
    public String initFilter() {
        return mType.filter;
    }
}
