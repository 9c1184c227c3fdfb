// Plain stand-in for the Yandex Mobile Ads banner (an ad service, not rebuilt): an empty view that loads no ad.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.View

import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var adSize: BannerAdSize? = null

    fun loadAd(adRequest: AdRequest) {}

    /**
     * The Yandex SDK releases the ad here.
     */
    fun destroy() {}
}
