// Stand-in for the AppLovin MAX native view binder: the layout and its asset view ids.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int callToActionButtonId;

    MaxNativeAdViewBinder(int layoutResourceId, int callToActionButtonId) {
        this.layoutResourceId = layoutResourceId;
        this.callToActionButtonId = callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private int callToActionButtonId = -1;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        /**
         * These setters drop their id, so the view never finds those assets, while the SDK binder
         * keeps each one.
         */
        public Builder setTitleTextViewId(int id) { return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { return this; }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId, callToActionButtonId);
        }
    }
}
