// Stand-in for the loader of Google's ads SDK (play-services-ads), which no registry here serves.
// It has no ads of its own: loadAd delivers testAd, which only tests set.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdLoader(private val onLoaded: (UnifiedNativeAd) -> Unit) {
    fun loadAd(request: AdRequest) {
        testAd?.let(onLoaded)
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: (UnifiedNativeAd) -> Unit = {}

        fun forUnifiedNativeAd(listener: (UnifiedNativeAd) -> Unit) = apply { onLoaded = listener }

        fun build() = AdLoader(onLoaded)
    }

    companion object {
        var testAd: UnifiedNativeAd? = null
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
