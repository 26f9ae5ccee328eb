// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a small player on VideoView with
// a title, back, fullscreen and play/pause control; a playback error goes to onPlayError.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView video;
    private final TextView title;
    private final ImageView back, fullscreen, start;
    private VideoAllCallBack callBack;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        back = icon(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreen = icon(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        start = icon(android.R.drawable.ic_media_play, Gravity.CENTER);
        start.setOnClickListener(v -> toggle());
        // When playback ends, only the play icon is restored; unlike the library's player, this
        // stub sends no onAutoComplete or other callback.
        video.setOnCompletionListener(mp -> start.setImageResource(android.R.drawable.ic_media_play));
        video.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) {
                callBack.onPlayError(url);
            }
            return true;
        });
    }

    private ImageView icon(int res, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(res);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void toggle() {
        if (video.isPlaying()) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    // cacheWithPlay: the stand-in plays the file directly
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        video.setVideoPath(url);
        GSYVideoManager.VIDEOS.add(video);
        return true;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getBackButton() {
        return back;
    }

    public View getFullscreenButton() {
        return fullscreen;
    }

    // With touch on, a tap on the picture plays or pauses as the control does
    public void setIsTouchWiget(boolean touch) {
        // Taps are the only touch handled here; the library's player also uses swipes on the
        // picture to seek and to change volume and brightness, which this stub does not.
        video.setOnClickListener(touch ? v -> toggle() : null);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        onVideoResume();
    }

    public void onVideoPause() {
        video.pause();
        start.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoResume() {
        video.start();
        start.setImageResource(android.R.drawable.ic_media_pause);
    }
}
