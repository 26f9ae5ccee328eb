/*
 * Keeps a display name and icon value alongside a PhotoMovieFactory.PhotoMovieType, inheriting
 * from SelBean; the constructor sets all three and each setter replaces one with no validation.
 */
package flc.ast.bean;

import com.stark.photomovie.PhotoMovieFactory;

import stark.common.basic.bean.SelBean;

//过渡效果Bean
public class TransitionBean extends SelBean {
    private Integer transitionIcon;
    private String transitionName;
    /**
     * Nothing here keeps this in step with transitionName, so the two can be set to values that
     * disagree.
     */
    private PhotoMovieFactory.PhotoMovieType type;

    public TransitionBean(Integer transitionIcon, String transitionName, PhotoMovieFactory.PhotoMovieType type) {
        this.transitionIcon = transitionIcon;
        this.transitionName = transitionName;
        this.type = type;
    }

    public Integer getTransitionIcon() {
        return transitionIcon;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }

    public void setTransitionIcon(Integer transitionIcon) {
        this.transitionIcon = transitionIcon;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    public void setType(PhotoMovieFactory.PhotoMovieType type) {
        this.type = type;
    }
}
