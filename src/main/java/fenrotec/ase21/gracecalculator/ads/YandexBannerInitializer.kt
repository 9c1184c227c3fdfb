/*
 * Builds a Yandex banner view but loads no ad. It sets only the ad unit and a sticky size, so
 * placing the view and requesting an ad are left to the caller.
 */
package fenrotec.ase21.gracecalculator.ads

import android.content.Context

import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView

class YandexBannerInitializer {

    // Makes the banner view for the ad unit, sized to the given width in dp.
    fun initBanner(context: Context, adUnitId: String, adWidth: Int): BannerAdView {
        val bannerAdView = BannerAdView(context)
        bannerAdView.adUnitId = adUnitId
        bannerAdView.adSize = BannerAdSize.stickySize(context, adWidth)
        return bannerAdView
    }
}
