/*
 * Sealed failures of billing transaction processing; a when over them can cover all three cases,
 * and each passes the same fixed name and its message to ThrowableWithName.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.ThrowableWithName

sealed class ProcessBillingTransactionException(override val message: String): ThrowableWithName("ProcessBillingTransactionException", message) {
    data class BillingAgentError(override val message: String) : ProcessBillingTransactionException(message)
    data class BadRequest(override val message: String) : ProcessBillingTransactionException(message)
    data class ServerError(override val message: String) : ProcessBillingTransactionException(message)
}
