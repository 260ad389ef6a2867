/*
 * Event that starts the purchase flow for one Sku from an Activity.
 */
package org.welvitra.diary.feature.purchase

import android.app.Activity
import org.welvitra.diary.appcore.component.subscription.Sku

data class LaunchPurchaseEvent(val activity: Activity, val sku: Sku): PurchaseEvent() {
}
