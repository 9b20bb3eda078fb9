/*
 * Stand-in for SVGAPlayer's decoded animation (com.opensource.svgaplayer): it keeps the file's bytes.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
