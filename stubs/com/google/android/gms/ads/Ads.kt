// A plain stand-in for Google's ad SDK, which no registry serves.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.widget.TextView

/** A banner ad that shows its ad unit id as its text. */
class AdView(context: Context, adUnitId: String) : TextView(context) {
    init { text = adUnitId }
}

/** A rewarded ad that grants its reward at once. */
object RewardedAd {
    fun show(activity: Activity, adUnitId: String, onReward: () -> Unit) = onReward()
}
