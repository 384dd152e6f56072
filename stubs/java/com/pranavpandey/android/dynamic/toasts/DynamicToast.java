// Stand-in for com.pranavpandey.android.dynamic.toasts.DynamicToast (the dynamic-toasts library,
// not served by the registry here): makeError/makeSuccess return a plain short Toast with the
// text; Config keeps the styling it is given, which the plain Toast does not draw.
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class DynamicToast {

    public static Toast makeError(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeSuccess(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static class Config {
        private static Config instance;
        private int defaultBackgroundColor, defaultTintColor, errorBackgroundColor,
                successBackgroundColor, warningBackgroundColor, textSize;
        private Drawable errorIcon, successIcon, warningIcon, toastBackground;

        public static Config getInstance() {
            if (instance == null) instance = new Config();
            return instance;
        }

        public Config setDefaultBackgroundColor(int color) {
            defaultBackgroundColor = color;
            return this;
        }

        public Config setDefaultTintColor(int color) {
            defaultTintColor = color;
            return this;
        }

        public Config setErrorBackgroundColor(int color) {
            errorBackgroundColor = color;
            return this;
        }

        public Config setSuccessBackgroundColor(int color) {
            successBackgroundColor = color;
            return this;
        }

        public Config setWarningBackgroundColor(int color) {
            warningBackgroundColor = color;
            return this;
        }

        public Config setErrorIcon(Drawable icon) {
            errorIcon = icon;
            return this;
        }

        public Config setSuccessIcon(Drawable icon) {
            successIcon = icon;
            return this;
        }

        public Config setWarningIcon(Drawable icon) {
            warningIcon = icon;
            return this;
        }

        public Config setTextSize(int size) {
            textSize = size;
            return this;
        }

        public Config setToastBackground(Drawable background) {
            toastBackground = background;
            return this;
        }

        /**
         * The values are already kept by the setters; nothing more to do for plain toasts.
         */
        public void apply() {
        }
    }
}
