/*
 * Selectable music entry holding an icon resource id, a display name and musicUrl, which is an int
 * rather than text; all three are set once in the constructor.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class MusicBean extends SelBean {
    private int musicIcon;
    private String musicName;
    private int musicUrl;

    public MusicBean(int musicIcon, String musicName, int musicUrl) {
        this.musicIcon = musicIcon;
        this.musicName = musicName;
        this.musicUrl = musicUrl;
    }

    public int getMusicIcon() {
        return musicIcon;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicUrl() {
        return musicUrl;
    }
}
