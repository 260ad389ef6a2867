package org.welvitra.diary.core.presentation.screen.purchase

/**
 * Redeem code waiting to be applied; taken and cleared once the
 * PurchaseCoordinator initializes.
 */
object PendingRedeemCode {
    /**
     * Volatile so a code set on another thread is seen when the coordinator reads it.
     */
    @kotlin.concurrent.Volatile
    var code: String? = null
}
