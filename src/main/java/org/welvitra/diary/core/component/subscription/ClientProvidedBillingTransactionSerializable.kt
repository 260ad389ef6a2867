/*
 * Flat, serializable record of a client-reported billing transaction that is turned back into a
 * PlayStore or AppStore variant depending on billingAgent. Fields that the chosen variant does not
 * use keep their defaults.
 */
package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction
import component.subscription.Sku
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

@Serializable
data class ClientProvidedBillingTransactionSerializable(
        val billingAgent: String,
        val uid: String,
        val sku: String,
        val transactionDate: Long,
        val isAcknowledged: Boolean,
        val orderId: String? = null,
        val purchaseToken: String? = null,
        val base64EncodedReceipt: String? = null,
        val isSandbox: Boolean = false
) {
    fun toClientProvidedBillingTransaction(): ClientProvidedBillingTransaction? {
        //Catch any exception, then ignore this transaction
        try {
            // A "playStore" agent needs orderId and purchaseToken, and an "appStore" agent needs
            // base64EncodedReceipt. Any other agent string yields null.
            return when (billingAgent) {
                "playStore" -> {
                    ClientProvidedBillingTransaction.PlayStore(uid, Sku.parse(sku)!!, transactionDate.toDateTimeTz(), isAcknowledged, orderId!!, purchaseToken!!)
                }
                "appStore" -> {
                    ClientProvidedBillingTransaction.AppStore(uid, Sku.parse(sku)!!, transactionDate.toDateTimeTz(), base64EncodedReceipt!!, isSandbox)
                }
                else -> null
            }
        } catch (e: Exception) {
            // A missing required field or an unparseable sku makes a !! throw. That exception, or
            // any other thrown while building the variant, ends here as null, so callers must
            // handle null.
            return null
        }
    }
}
