// Stand-in for com.pd.chocobar.ChocoBar (not served by the registry here): the builder takes the
// same chain and show() shows its text in a plain Toast on the activity; colours, text size and
// icon are accepted but not drawn.
package com.pd.chocobar;

import android.app.Activity;
import android.widget.Toast;

public class ChocoBar {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private String text;
        private int duration;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setTextColor(int color) {
            return this;
        }

        public Builder setTextSize(int size) {
            return this;
        }

        public Builder setIcon(int icon) {
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Snackbar durations: 0 is long, anything else (e.g. -1) short.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The library's orange preset; the plain Toast has no colour.
         */
        public Builder orange() {
            return this;
        }

        public void show() {
            Toast.makeText(activity, text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
