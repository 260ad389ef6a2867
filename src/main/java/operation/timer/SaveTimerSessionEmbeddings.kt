/*
 * Records the time a timer session spent on each target scheduled item as a TimerSession
 * embedding. Each map entry's identifier is resolved to a ScheduledItem. Unresolved or ineligible
 * items are skipped, and each eligible one gets a new embedding saved through SaveEmbedding. The
 * results for all entries are merged with join into one UpdateEntityResult.
 */
package operation.timer

import common.logException_

import entity.Embedding
import entity.Entity
import entity.EntityMetaData
import entity.ScheduledItem
import entity.support.ScheduledItemIdentifier
import entity.support.TimerSessionTargetTimeSpentData
import entity.support.embedding.EmbeddingParent
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.join
import operation.scheduledItem.GetScheduledItemFromIdentifier

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class SaveTimerSessionEmbeddings(val map: Map<ScheduledItemIdentifier, TimerSessionTargetTimeSpentData>,
                                 val deviceId: String,
                                 val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        val results = mutableListOf<UpdateEntityResult>()
        // An entry whose item cannot be found, or which is skipped, adds no result, but the loop
        // goes on with the remaining entries.
        for ((identifier, data) in map) {
            val item = GetScheduledItemFromIdentifier(identifier, repositories).run() ?: continue
            materializeOrSkip(identifier, item, data)?.let { results.add(it) }
        }
        // If the map is empty or every entry was skipped, join receives an empty list.
        return results.join()
    }

    private suspend fun materializeOrSkip(identifier: ScheduledItemIdentifier, item: ScheduledItem, data: TimerSessionTargetTimeSpentData): UpdateEntityResult? {
        // An ineligible target is logged as an exception rather than thrown, so one bad entry does
        // not abort the whole batch.
        if (!item.isTimerEligible) {
            logException_(IllegalArgumentException("ineligible timer target: $identifier"))
            return null
        }
        val target = materializeIfNeeded(item) ?: return null
        val embedding = buildTimerSessionEmbedding(target, data)
        return SaveEmbedding(embedding, repositories).run()
    }

    /**
     * This accepts the same three kinds that isTimerEligible checks and returns the item itself;
     * any other kind yields null, so the two lists must be kept in step.
     */
    private fun materializeIfNeeded(item: ScheduledItem): ScheduledItem? = when (item) {
        is ScheduledItem.Planner.CalendarSession -> item
        is ScheduledItem.Planner.Reminder.Regular -> item
        is ScheduledItem.Planner.Reminder.HabitRecord -> item
        else -> null
    }

    /**
     * The embedding gets a fresh id, order 0.0, the target item as its parent entity, and the
     * session's start and total time. Whether its metadata is encrypted follows
     * repositories.shouldEncrypt.
     */
    private fun buildTimerSessionEmbedding(parent: ScheduledItem, data: TimerSessionTargetTimeSpentData) = Embedding.TimerSession(
        id = IdGenerator.newId(),
        metaData = EntityMetaData.newEntity(repositories.shouldEncrypt),
        order = 0.0,
        parent = EmbeddingParent.Entity((parent as Entity).toItem()),
        startedTime = data.startedTime,
        totalTime = data.totalTime,
        deviceId = deviceId
    )
}

val ScheduledItem.isTimerEligible: Boolean
    get() = this is ScheduledItem.Planner.CalendarSession
            || this is ScheduledItem.Planner.Reminder.Regular
            || this is ScheduledItem.Planner.Reminder.HabitRecord
