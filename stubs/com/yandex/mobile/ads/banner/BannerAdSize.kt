// Plain stand-in for the Yandex Mobile Ads banner size (an ad service, not rebuilt).
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int) {
    companion object {
        /**
         * Keeps only the width, while the Yandex SDK derives a height.
         */
        fun stickySize(context: Context, width: Int) = BannerAdSize(width)
    }
}
