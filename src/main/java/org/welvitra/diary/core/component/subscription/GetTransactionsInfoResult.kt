/*
 * Reports the result of fetching transactions: Success with the transaction list, or the data-less
 * Failed singleton.
 */
package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction

sealed class GetTransactionsInfoResult {
    data class Success(val transactions: List<ClientProvidedBillingTransaction>) : GetTransactionsInfoResult()
    object Failed: GetTransactionsInfoResult()
}
