/*
 * Acknowledges each active app store transaction and uploads it to the backend, turning a failed
 * fetch and any thrown exception into UploadInvoicesResult values.
 */
package org.welvitra.diary.core.operation.subscription

import component.backend.Backend
import component.backend.ProcessAppStoreTransactionException
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult
import org.welvitra.diary.core.operation.Operation

class UploadActiveInvoices(val appStore: AppStore, val backend: Backend) : Operation {
    suspend fun run(): UploadInvoicesResult {
        val transactions = when(val getTransactionsResult = appStore.getActiveTransactionsInfo()) {
            is GetTransactionsInfoResult.Success -> getTransactionsResult.transactions
            is GetTransactionsInfoResult.Failed -> return UploadInvoicesResult.AppStoreConnectionFailed
        }

        try {
            // The first exception stops the loop, so earlier transactions stay acknowledged and
            // uploaded, later ones are left untouched, and none is retried here.
            transactions.forEach { transaction ->
                appStore.acknowledge(transaction)
                backend.uploadBillingTransactionInfo(transaction)
            }
            
            return UploadInvoicesResult.Success

        } catch (t: Throwable) {
            // A ProcessAppStoreTransactionException maps to ErrorProcessing; any other Throwable,
            // from either call, maps to OtherError.
            return if (t is ProcessAppStoreTransactionException) {
                UploadInvoicesResult.ErrorProcessing(t)
            } else UploadInvoicesResult.OtherError(t)
        }
    }
}
