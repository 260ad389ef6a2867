package app.ixbetro.component

import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult

/**
 * Holds a successful result and passes it to AppStoreImpl.transactionsInfoResult when invoked.
 */
class TransactionsInfoResultFunction(private val success: GetTransactionsInfoResult.Success) : Function0<Any?> {
    override fun invoke() = AppStoreImpl.transactionsInfoResult(success)
}
