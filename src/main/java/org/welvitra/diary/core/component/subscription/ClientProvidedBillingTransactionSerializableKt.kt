/*
 * Flattens a ClientProvidedBillingTransaction into ClientProvidedBillingTransactionSerializable.
 * Agent and sku are stored as their stringValue and the date as withTzMillis.
 */
@file:JvmName("ClientProvidedBillingTransactionSerializableKt")

package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun ClientProvidedBillingTransaction.toSerializable(): ClientProvidedBillingTransactionSerializable {
    // The when has no else branch, so a new variant needs a branch here. PlayStore leaves the
    // receipt null and isSandbox false. AppStore leaves orderId and purchaseToken null.
    return when (this) {
        is ClientProvidedBillingTransaction.PlayStore -> ClientProvidedBillingTransactionSerializable(
                billingAgent.stringValue, uid, sku.stringValue, transactionDate.withTzMillis, isAcknowledged, orderId, purchaseToken
        )
        is ClientProvidedBillingTransaction.AppStore -> ClientProvidedBillingTransactionSerializable(
                billingAgent = billingAgent.stringValue, uid = uid, sku = sku.stringValue, transactionDate = transactionDate.withTzMillis, isAcknowledged = isAcknowledged, base64EncodedReceipt = base64EncodedReceipt, isSandbox = isSandbox
        )
    }
}
