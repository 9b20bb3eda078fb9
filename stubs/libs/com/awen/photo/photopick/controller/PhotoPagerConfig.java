/*
 * Stand-in for the photo browser library's pager settings (com.awen.photo): build() opens
 * PhotoPagerActivity with the pictures, starting at the given one.
 */
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;

import com.awen.photo.photopick.ui.PhotoPagerActivity;

import java.util.ArrayList;

public class PhotoPagerConfig {

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            bigImageUrls = urls;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** The opening animation is not reproduced. */
        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        public PhotoPagerConfig build() {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS, bigImageUrls);
            intent.putExtra(PhotoPagerActivity.EXTRA_POSITION, position);
            activity.startActivity(intent);
            return new PhotoPagerConfig();
        }
    }
}
