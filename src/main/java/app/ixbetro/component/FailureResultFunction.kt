package app.ixbetro.component

import common.getStringStackTrace

/**
 * Keeps the throwable until invoked, then gives the message AppStoreImpl.getActiveTransactionsInfo logs on failure.
 */
class FailureResultFunction(private val e: Throwable) : Function0<Any?> {
    override fun invoke() = "BillingHelperPlayStoreImpl getActiveTransactionsInfo: failed: ${e.getStringStackTrace()}"
}
