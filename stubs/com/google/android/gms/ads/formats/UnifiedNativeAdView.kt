// Stand-in for the native ad and its view from Google's ads SDK (play-services-ads), which no
// registry here serves.
package com.google.android.gms.ads.formats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class UnifiedNativeAd(val headline: String?, val icon: Image?, val callToAction: String?, val starRating: Double?) {
    class Image(val drawable: Drawable?)
}

class UnifiedNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var starRatingView: View? = null
    var shownAd: UnifiedNativeAd? = null
        private set

    fun setNativeAd(ad: UnifiedNativeAd) {
        shownAd = ad
    }
}
