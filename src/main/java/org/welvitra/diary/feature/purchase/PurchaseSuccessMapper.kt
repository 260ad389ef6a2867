/*
 * Maps every PurchaseSuccess event to a JustResult carrying Purchased, without reading the event.
 */
package org.welvitra.diary.feature.purchase

import io.reactivex.functions.Function
import org.welvitra.diary.business.JustResult

internal object PurchaseSuccessMapper: Function<PurchaseSuccess, JustResult> {
    override fun apply(it: PurchaseSuccess): JustResult {
        return JustResult(Purchased)
    }
}
