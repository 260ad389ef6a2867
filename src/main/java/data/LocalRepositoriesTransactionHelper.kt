/*
 * Stages entity saves and deletions under a transaction id and writes them to a LocalDatabase on
 * commit. A caller starts a transaction, reaches it through getExistingTransaction, and then
 * either commits or cancels it. Commit reads whatever is staged in the transaction's toPut and
 * toRemove, saves the entities batched by model, runs the deletions, and then drops the
 * transaction. Cancel only drops it. Open transactions sit in a shared map keyed by id, so only
 * one transaction per id can be open at a time.
 */
package data

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf

import entity.Entity
import entity.EntityStoringData
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalRepositoryHelper
import org.welvitra.diary.core.extensionFunction.loge

import utils.takeUnlessEmpty

class LocalRepositoriesTransactionHelper(val database: LocalDatabase) {


    /**
     * Throws when the id was never started or has already been committed or cancelled.
     */
    fun getExistingTransaction(transactionId: String): LocalRepositoryHelper.Transaction<Entity> {
        return transactions[transactionId]
                ?: throw IllegalStateException("LocalRepositoriesTransactionHelper getExistingTransaction not in a transaction $transactionId")
    }

    private val transactions: IsoMutableMap<String, LocalRepositoryHelper.Transaction<Entity>> = sharedMutableMapOf()

    suspend fun startTransaction(transactionId: String) {
        // Starting an id that is still open throws instead of replacing its staged work.
        if (transactions.containsKey(transactionId)) throw IllegalStateException("OBRepositoryHelper Already in transaction $transactionId")
        else transactions[transactionId] = LocalRepositoryHelper.Transaction(transactionId)

    }

    suspend fun cancelTransaction(transactionId: String) {
        clearTransaction(transactionId)
    }

    suspend fun commitTransaction(transactionId: String) {

        val transaction = transactions[transactionId]
                ?: throw IllegalArgumentException("LocalRepositoriesTransactionHelper Not in a transaction $transactionId")
        // Both collections are copied to new lists inside access, so the writes below work on
        // those lists.
        val toPut = transaction.toPut.access { it.values.toList() }
        val toRemove = transaction.toRemove.access { it.values.toList() }

        val needCheckSync = toPut.filter { it.markAsNeedCheckSync }.map { it.entity }
        val noCheckSync = toPut.filter { !it.markAsNeedCheckSync }.map { it.entity }

        // Entities flagged markAsNeedCheckSync are saved first, with one save call per model and
        // flag, so a commit touching two models in each group makes four save calls.
        needCheckSync.takeUnlessEmpty()?.let { entities ->
            for ((model, list) in entities.groupBy { it.model }) {
                saveDispatch(list, model, true)
            }
        }
        noCheckSync.takeUnlessEmpty()?.let { entities ->
            for ((model, list) in entities.groupBy { it.model }) {
                saveDispatch(list, model, false)
            }

        }

        // Deletions run one item at a time, after every save.
        toRemove.forEach { item -> deleteDispatch(item) }
        clearTransaction(transactionId)
    }

    private suspend fun <T : Entity> saveDispatch(entities: List<EntityStoringData<out T>>, model: EntityModel<out T>, needCheckSync: Boolean) {
        database.save(entities, model, needCheckSync)
    }

    private suspend fun <T : Entity> deleteDispatch(item: Item<out T>) {
        database.delete(item)

    }

    private suspend fun clearTransaction(transactionId: String) {
        loge { "LocalRepositoryHelper clearTransaction: $transactionId" }
        // For an unknown id there is nothing to clear, so it is only logged and removed.
        transactions[transactionId]?.let { transaction ->
            transaction.toPut.clear()
            transaction.toRemove.clear()
        }
        transactions.remove(transactionId)
    }
}
