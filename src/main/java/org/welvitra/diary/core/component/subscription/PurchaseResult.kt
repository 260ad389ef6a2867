/*
 * Models a purchase outcome: Success with its transaction, Error with a message and an optional
 * cause, or Canceled.
 */
package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction

sealed class PurchaseResult {
    data class Success(val transaction: ClientProvidedBillingTransaction) : PurchaseResult()
    data class Error(val message: String, val error: Throwable?) : PurchaseResult()
    object Canceled : PurchaseResult()
}
