/*
 * Pairs an icon value with an orientation flag and inherits from SelBean; both are set in the
 * constructor and can be replaced through setters.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class LongFigureBean extends SelBean {
    private Integer longFigureIcon;//长图图标
    private boolean isVertical;//是否垂直

    public LongFigureBean(Integer longFigureIcon, boolean isVertical) {
        this.longFigureIcon = longFigureIcon;
        this.isVertical = isVertical;
    }

    public Integer getLongFigureIcon() {
        return longFigureIcon;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setLongFigureIcon(Integer longFigureIcon) {
        this.longFigureIcon = longFigureIcon;
    }

    /**
     * Named without the is prefix, as the JavaBean convention expects for a boolean property read
     * through isVertical().
     */
    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }
}
