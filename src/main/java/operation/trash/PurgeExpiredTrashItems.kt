/*
 * Computes a cutoff of now minus RETENTION_DAYS, queries trash items older than that cutoff, and
 * deletes each one by id through the same trash repository. It then sends one database-changed
 * notification for TrashItemModel so that observers of that model can refresh.
 */
package operation.trash

import com.soywiz.klock.days
import com.soywiz.klock.TimeSpan

import data.repository.QuerySpec

import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

/**
 * Deletes trash items older than [RETENTION_DAYS] days and notifies that the
 * `TrashItemModel` data changed.
 */
class PurgeExpiredTrashItems(
    val repositories: Repositories
) : Operation {

    companion object {
        const val RETENTION_DAYS = 30
    }

    suspend fun run() {
        val threshold = dateTimeNow() - RETENTION_DAYS.days
        val expired = repositories.trashItems
            .query(QuerySpec.trashItemsOlderThan(threshold))
        for (item in expired) repositories.trashItems.delete(item.id)
        // This runs once after the loop, even when no item had expired.
        EventBus.notifyDatabaseChanged(TrashItemModel)
    }
}
