/*
 * Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer): a plain translucent colour in place
 * of the animation's frames.
 */
package com.opensource.svgaplayer;

import android.graphics.drawable.ColorDrawable;

public class SVGADrawable extends ColorDrawable {

    private final SVGAVideoEntity videoItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(0x80FF4081);
        this.videoItem = videoItem;
    }
}
