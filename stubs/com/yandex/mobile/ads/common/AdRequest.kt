// Plain stand-in for the Yandex Mobile Ads request (an ad service, not rebuilt).
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        /**
         * No request options, unlike the SDK builder.
         */
        fun build() = AdRequest()
    }
}
