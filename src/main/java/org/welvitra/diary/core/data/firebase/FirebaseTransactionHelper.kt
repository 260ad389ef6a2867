/*
 * Keeps a shared registry of transactions keyed by their id. A transaction is registered with
 * addTransaction, filled by id through addDataToTransaction, looked up or tested for presence, and
 * finally emptied and dropped by clearTransaction. Data can only be added between registration and
 * clearing.
 */
package org.welvitra.diary.core.data.firebase

import co.touchlab.stately.collections.sharedMutableMapOf
import org.welvitra.diary.core.extensionFunction.loge

class FirebaseTransactionHelper {
    private val transactions = sharedMutableMapOf<String, FirebaseTransaction>()

    fun addTransaction(transaction: FirebaseTransaction) {
        // Registering a transaction whose id is already present replaces the earlier one.
        transactions[transaction.id] = transaction
    }

    fun clearTransaction(transactionId: String) {
        loge { "FirebaseTransactionHelper clearTransaction: $transactionId" }
        transactions[transactionId]?.clear()
        transactions.remove(transactionId)
    }

    fun getTransactionById(transactionId: String): FirebaseTransaction? {
        return transactions[transactionId]
    }

    fun hasTransactionWithId(transactionId: String): Boolean {
        return transactions.containsKey(transactionId)
    }

    fun addDataToTransaction(transactionId: String, data: Map<String, Any?>) {
        // putAll returns Unit, which is non-null, so the elvis throw fires only when no
        // transaction has this id.
        getTransactionById(transactionId)?.putAll(data) ?: throw IllegalStateException("addDataToTransaction not in transaction: $transactionId")
    }
}
