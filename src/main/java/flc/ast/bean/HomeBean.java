/*
 * Mutable holder for an entry's icon value, name and integer type, inheriting from SelBean; the
 * constructor sets all three and each setter overwrites one without any check.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class HomeBean extends SelBean {
    /**
     * Boxed, so it can be null, whereas homeType is a primitive and always holds a number.
     */
    private Integer homeIcon;
    private String homeName;
    private int homeType;

    public HomeBean(Integer homeIcon, String homeName, int homeType) {
        this.homeIcon = homeIcon;
        this.homeName = homeName;
        this.homeType = homeType;
    }

    public Integer getHomeIcon() {
        return homeIcon;
    }

    public String getHomeName() {
        return homeName;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeIcon(Integer homeIcon) {
        this.homeIcon = homeIcon;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
