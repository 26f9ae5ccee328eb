/*
 * Selectable background entry whose color is kept as a string and only read.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class BgBean extends SelBean {
    private String bgColor;

    public BgBean(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
