// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): stops and forgets every player's video.
package com.shuyu.gsyvideoplayer;

import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    // the videos set up by StandardGSYVideoPlayer
    public static final List<VideoView> VIDEOS = new ArrayList<>();

    public static void releaseAllVideos() {
        for (VideoView video : VIDEOS) {
            video.stopPlayback();
        }
        VIDEOS.clear();
    }
}
