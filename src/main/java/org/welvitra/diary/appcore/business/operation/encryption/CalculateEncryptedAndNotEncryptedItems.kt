/*
 * Counts, across each entity model from getAllExceptLocalOnly, how many stored records are
 * encrypted and how many are not. run maps each model through calculateForModel to an (encrypted,
 * notEncrypted) pair and sums the pairs component-wise. An empty model list gives (0, 0).
 */
package org.welvitra.diary.appcore.business.operation.encryption

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAllExceptLocalOnly
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class CalculateEncryptedAndNotEncryptedItems(
    val repositories: Repositories
): Operation {
    //TODO: make as stream
    suspend fun run(): Pair<Long, Long> {
        return EntityModel.getAllExceptLocalOnly().map {
            calculateForModel(it)
        }
        .fold( 0L to 0L, {acc, i ->
            Pair(acc.first + i.first, acc.second + i.second)
        })
    }

    private suspend fun calculateForModel(model: EntityModel<*>): Pair<Long, Long> {
        with(repositories.forModel(model)) {
            val encryptedCount = countDeprecated(QueryBuilder.encrypted())
            val allCount = countDeprecated(OldQuerySpec())
            // The not-encrypted count comes from subtraction: 10 records, 4 of them matching the
            // encrypted query, give the pair (4, 6).
            val notEncryptedCount = allCount - encryptedCount
            return Pair(encryptedCount, notEncryptedCount)
        }
    }
}
