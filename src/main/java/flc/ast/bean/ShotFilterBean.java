/*
 * Selectable camera-filter entry that keeps a cameraview Filter object next to its name and icon
 * resource id. It inherits the selected flag that adapters toggle, and its values are fixed at
 * construction.
 */
package flc.ast.bean;

import com.otaliastudios.cameraview.filter.Filter;

import stark.common.basic.bean.SelBean;

public class ShotFilterBean extends SelBean {
    private String shotFilterName;
    private int shotFilterIcon;
    private Filter filter;

    public ShotFilterBean(String shotFilterName, int shotFilterIcon, Filter filter) {
        this.shotFilterName = shotFilterName;
        this.shotFilterIcon = shotFilterIcon;
        this.filter = filter;
    }

    public String getShotFilterName() {
        return shotFilterName;
    }

    public int getShotFilterIcon() {
        return shotFilterIcon;
    }

    public Filter getFilter() {
        return filter;
    }
}
