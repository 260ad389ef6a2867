package app.ixbetro.component

import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult

/**
 * Holds a successful result and gives the message AppStoreImpl.getActiveTransactionsInfo logs for it when invoked.
 */
class TransactionsInfoResultFunction(private val success: GetTransactionsInfoResult.Success) : Function0<Any?> {
    override fun invoke() = "BillingHelperPlayStoreImpl getActiveTransactionsInfo: result: $success"
}
