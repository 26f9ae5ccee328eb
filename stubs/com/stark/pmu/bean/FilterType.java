// Stand-in for the maker's movie filter types: each holds the ffmpeg filter chain that draws it.
package com.stark.pmu.bean;

public enum FilterType {
    NONE("null"),
    GRAY("hue=s=0"),
    SNOW("noise=alls=60:allf=u,eq=brightness=0.1"),
    KUWAHARA("median=radius=3,eq=saturation=1.4"),
    LUT1("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    LUT2("hue=s=0.3,eq=contrast=1.8"),
    CAMEO("hue=s=0,convolution=0m=-2 -1 0 -1 1 1 0 1 2"),
    LUT3("eq=saturation=1.8:contrast=1.2"),
    LUT5("eq=saturation=0.5:brightness=0.08"),
    LUT4("lutrgb=r=floor(val/64)*64:g=floor(val/64)*64:b=floor(val/64)*64");

    final String filter;

    FilterType(String filter) {
        this.filter = filter;
    }
}
