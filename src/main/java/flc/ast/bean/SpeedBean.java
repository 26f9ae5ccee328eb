/*
 * Selectable speed option: a label such as 1.5x and the factor that VideoSpeedActivity passes to
 * videoSpeed.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class SpeedBean extends SelBean {
    private String speedTitle;
    private float speed;

    public SpeedBean(String speedTitle, float speed) {
        this.speedTitle = speedTitle;
        this.speed = speed;
    }

    public String getSpeedTitle() {
        return speedTitle;
    }

    public float getSpeed() {
        return speed;
    }
}
