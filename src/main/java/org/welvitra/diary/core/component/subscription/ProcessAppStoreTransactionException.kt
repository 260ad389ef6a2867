/*
 * Sealed set of errors from processing an App Store transaction, split into billing agent, bad
 * request and server failures.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.ThrowableWithName

/**
 * All three variants pass the same name to ThrowableWithName, so only the subclass type tells them
 * apart.
 */
sealed class ProcessAppStoreTransactionException(override val message: String): ThrowableWithName("ProcessBillingTransactionException", message) {
    data class BillingAgentError(override val message: String) : ProcessAppStoreTransactionException(message)
    data class BadRequest(override val message: String) : ProcessAppStoreTransactionException(message)
    data class ServerError(override val message: String) : ProcessAppStoreTransactionException(message)
}
