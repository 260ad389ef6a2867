/*
 * Sorts failures from processing a store transaction into three cases: bad request, server error
 * and billing agent error.
 */
package component.backend

import org.welvitra.diary.core.ThrowableWithName

/**
 * Every subclass passes the same name string, so the cases are told apart by type, not by name.
 */
sealed class ProcessAppStoreTransactionException(override val message: String): ThrowableWithName("ProcessBillingTransactionException", message) {
    data class BadRequest(override val message: String): ProcessAppStoreTransactionException(message)
    data class ServerError(override val message: String): ProcessAppStoreTransactionException(message)
    data class BillingAgentError(override val message: String): ProcessAppStoreTransactionException(message)
}
