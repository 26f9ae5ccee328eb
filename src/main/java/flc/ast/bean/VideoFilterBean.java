/*
 * Selectable video-filter entry with a name from R.array.filters and an icon; its list position is
 * the filter index sent to the editor.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VideoFilterBean extends SelBean {
    private String filterName;
    private int filterIcon;

    public VideoFilterBean(String filterName, int filterIcon) {
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterIcon() {
        return filterIcon;
    }
}
