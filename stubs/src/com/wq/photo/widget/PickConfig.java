// Stand-in for the unavailable photo picker library: its Builder opens PickPhotoActivity for result
// 10607, which hands back the chosen images' file paths as the string list "data".
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.yalantis.ucrop.UCrop;

public class PickConfig {

    public static final int MODE_MULTIP_PICK = 2;

    private static final int PICK_REQUEST_CODE = 10607;

    public static class Builder {

        private final Activity activity;
        private int maxPickSize = 1;
        private int pickMode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        // The system picker has no crop, camera, colour or column settings, so these are taken
        // and not used.
        public Builder isneedcrop(boolean needCrop) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder actionBarcolor(int color) {
            return this;
        }

        public Builder statusBarcolor(int color) {
            return this;
        }

        public Builder spanCount(int count) {
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, PickPhotoActivity.class);
            intent.putExtra(PickPhotoActivity.EXTRA_MAX, maxPickSize);
            intent.putExtra(PickPhotoActivity.EXTRA_MULTI, pickMode == MODE_MULTIP_PICK);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
