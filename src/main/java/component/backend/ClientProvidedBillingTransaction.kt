/*
 * Models a purchase reported by the client, with one subclass per billing agent. Each subclass
 * fixes the base billingAgent to its own agent, so the tag and the subclass always match.
 */
package component.backend

import com.soywiz.klock.DateTimeTz

import component.subscription.Sku

sealed class ClientProvidedBillingTransaction(
        open val uid: String,
        open val sku: Sku,
        open val transactionDate: DateTimeTz,
        open val isAcknowledged: Boolean,
        val billingAgent: BillingAgent
){
    /**
     * App Store transactions always pass false for isAcknowledged to the base class, since this
     * subclass has no acknowledgement field.
     */
    data class AppStore(
            override val uid: String,
            override val sku: Sku,
            override val transactionDate: DateTimeTz,
            val base64EncodedReceipt: String,
            val isSandbox: Boolean
    ): ClientProvidedBillingTransaction(uid, sku, transactionDate, false, BillingAgent.AppStore)
    data class PlayStore(
            override val uid: String,
            override val sku: Sku,
            override val transactionDate: DateTimeTz,
            override val isAcknowledged: Boolean,
            val orderId: String,
            val purchaseToken: String
    ): ClientProvidedBillingTransaction(uid, sku, transactionDate, isAcknowledged, BillingAgent.PlayStore)
}
