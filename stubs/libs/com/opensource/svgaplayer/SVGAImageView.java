/*
 * Stand-in for SVGAPlayer's view (com.opensource.svgaplayer): an ImageView that shows its drawable
 * when the animation starts.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setVisibility(View.VISIBLE);
    }
}
