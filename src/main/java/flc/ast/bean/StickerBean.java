/*
 * Sticker entry holding only an icon resource id, with no selection flag.
 */
package flc.ast.bean;

public class StickerBean {
    private int stickerIcon;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }
}
