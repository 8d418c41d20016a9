// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig here).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /**
         * The interval defaults to 0 here, unlike Remote Config's 12 hours.
         */
        private var interval = 0L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
