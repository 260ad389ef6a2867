/*
 * Deletes one habit record by its id. It then removes that record's timeline info and search index
 * entry, and returns an UpdateEntityResult that names the deleted item.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.support.toItem
import operation.UpdateEntityResult
import operation.search.DeleteEntityIndex
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteHabitRecord(val habitRecord: String, val repositories: Repositories) : Operation {

    suspend fun run(): UpdateEntityResult {
        // The stored record is deleted first. The timeline and index cleanup that follow use the
        // same id, wrapped as a HabitRecordModel item.
        repositories.habitRecords.delete(habitRecord)
        DeleteOnTimelineInfoOfTimelineItem(habitRecord.toItem(HabitRecordModel),  repositories).run()
        DeleteEntityIndex(habitRecord.toItem(HabitRecordModel), repositories).run()
        return UpdateEntityResult.items(habitRecord.toItem(HabitRecordModel))
    }
}
