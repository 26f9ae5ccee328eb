// Stand-in for the maker's GL texture view: no GL here, a plain image view the renderer draws into.
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLTextureView extends ImageView {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
