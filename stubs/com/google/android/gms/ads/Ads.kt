// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): just the members that
// MainActivity calls. A banner keeps the last request it was given and shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var request: AdRequest? = null

    fun loadAd(adRequest: AdRequest) {
        request = adRequest
    }
}

class AdRequest private constructor(val childDirected: Boolean) {
    class Builder {
        private var childDirected = false

        fun tagForChildDirectedTreatment(tag: Boolean) = apply { childDirected = tag }

        fun build() = AdRequest(childDirected)
    }
}
