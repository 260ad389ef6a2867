package org.welvitra.diary.appcore.business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.Entity
import entity.Organizer
import entity.support.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {
    data class EditContentOrganizers(
            val organizer: Item<Organizer>,
            val add: List<Item<Organizer>>,
            val remove: List<Item<Organizer>>,
            val affectedModels: List<EntityModel<Entity>>,
            val repositories: Repositories
    ) : UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Started goes out before any work and Success only after every step finishes; a
            // thrown failure is wrapped in Error instead.
            return flow {
                emit(Started)
                // Runs on every call, whatever affectedModels holds.
                timelineRecords()
                // Notes are only touched when they are among the affected models
                if (affectedModels.contains(NoteModel)) notes()
                calendarSessionsAndChildrenOrganizer()
                // Sent once, after all steps have run, and names only TimelineRecordModel.
                EventBus.notifyDatabaseChanged(TimelineRecordModel)
                emit(Success)
            }.catchToError { Error(it) }
        }
    }

}
