/*
 * Keeps a text label beside a VideoFormat value and inherits from SelBean; both come from the
 * constructor and can be swapped through setters.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;
import stark.common.basic.media.video.VideoFormat;

//视频格式bean
public class VideoFormatBean extends SelBean {
    private String formatName;//格式名称
    private VideoFormat videoFormatType;//视频类型

    /**
     * Neither argument is checked, and the label is never derived from the format, so a caller can
     * pair a name with a different format.
     */
    public VideoFormatBean(String formatName, VideoFormat videoFormatType) {
        this.formatName = formatName;
        this.videoFormatType = videoFormatType;
    }

    public String getFormatName() {
        return formatName;
    }

    public VideoFormat getVideoFormatType() {
        return videoFormatType;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setVideoFormatType(VideoFormat videoFormatType) {
        this.videoFormatType = videoFormatType;
    }
}
