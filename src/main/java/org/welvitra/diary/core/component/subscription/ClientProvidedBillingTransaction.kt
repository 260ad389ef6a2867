/*
 * Models a purchase reported by a client app as a sealed hierarchy. Callers can branch
 * exhaustively on the store variant while reading uid, SKU, date and acknowledgement from the base
 * type.
 */
package org.welvitra.diary.core.component.subscription

import com.soywiz.klock.DateTimeTz
import component.backend.BillingAgent

/**
 * Each subclass fixes billingAgent in its super call, so the agent always matches the variant and
 * is never a constructor argument.
 */
sealed class ClientProvidedBillingTransaction(
        open val uid: String,
        open val sku: Sku,
        open val transactionDate: DateTimeTz,
        open val isAcknowledged: Boolean,
        val billingAgent: BillingAgent
) {
    /**
     * Play Store purchases report their own acknowledgement flag, plus the order id and purchase
     * token.
     */
    data class PlayStore(override val uid: String,
                         override val sku: Sku,
                         override val transactionDate: DateTimeTz,
                         override val isAcknowledged: Boolean,
                         val orderId: String,
                         val purchaseToken: String) : ClientProvidedBillingTransaction(uid, sku, transactionDate, isAcknowledged, BillingAgent.PlayStore)

    // App Store transactions are always reported as not acknowledged.
    data class AppStore(override val uid: String,
                        override val sku: Sku,
                        override val transactionDate: DateTimeTz,
                        val base64EncodedReceipt: String,
                        val isSandbox: Boolean) : ClientProvidedBillingTransaction(uid, sku, transactionDate, false, BillingAgent.AppStore)
}
