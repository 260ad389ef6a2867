/*
 * Duplicate copies an existing entry into a new timeline record with the same body, minus its
 * media. It loads the entry, converts it to its UI form, duplicates the cleaned body under a
 * freshly generated id, then builds, saves and announces the new record, emitting Success with
 * that id. If the entry is absent, cannot be converted or is not an Entry, the block returns null
 * early and nothing is saved. Errors thrown inside the block are wrapped through
 * useCaseFlow(::Error).
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.TimelineRecord
import entity.entityData.TimelineRecordData
import entity.entityData.removeMedias
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUITimelineRecord
import kotlinx.coroutines.flow.Flow
import operation.entry.SaveTimelineRecord
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

class EntryUseCase {
    class Duplicate(val entry: String, val repositories: Repositories): UseCase() {
        class Success(val newEntry: String): SuccessResult
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val timelineRecordEntry = repositories.timelineRecords.getItemCast<TimelineRecord.Entry>(entry) ?: return@useCaseFlow null
            val uITimelineRecord = timelineRecordEntry.toUITimelineRecord(repositories, false) ?: return@useCaseFlow null
            val uiEntry = uITimelineRecord as? UITimelineRecord.Entry ?: return@useCaseFlow null

            // The id is generated first because the body duplication needs the new record as its
            // owner item, and the same id is then used for the entity and returned in Success.
            val newId = IdGenerator.newId()
            val newBody = uiEntry.entity.body.map {
                it.removeMedias()
            }
            val duplicatedBody = newBody.duplicateForNewEntity(newId.toItem(TimelineRecordModel), repositories)

            val duplicatedEntity = TimelineRecordData.duplicateEntry(uiEntry.entity, duplicatedBody)
            val entity = duplicatedEntity.toEntity(newId, repositories)

            val r = SaveTimelineRecord(entity, repositories).run()
            // The save result is passed on so listeners are notified of the change.
            notifyDatabaseChanged(r)

            Success(newId)
        }

        class Error(error: Throwable): ErrorResult(error)
    }
}
