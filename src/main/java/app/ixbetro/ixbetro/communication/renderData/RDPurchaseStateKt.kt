/*
 * Converts a PurchaseViewState into an RDPurchaseState field by field, passing each nested value
 * through its own toRD.
 */
@file:JvmName("RDPurchaseStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState
import org.joda.time.DateTime

/**
 * A null purchaseOptions nulls all three offers; the end time reads the clock on each call, so 2
 * hours left at 10:00 ends at 12:00.
 */
fun PurchaseViewState.toRD() = RDPurchaseState(
    gotPurchaseInfo = gotPurchaseInfo,
    monthly = purchaseOptions?.monthly?.toRD(),
    yearly = purchaseOptions?.yearly?.toRD(),
    lifetime = purchaseOptions?.lifeTime?.toRD(),
    specialOfferTimeLeft = specialOfferTimeLeft?.toRD(),
    // end of the offer: now plus the time left
    specialOfferTimeEnd = specialOfferTimeLeft?.let { DateTime().plus(it) }?.toRD(),
    thanksForPurchase = thanksForPurchased,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
