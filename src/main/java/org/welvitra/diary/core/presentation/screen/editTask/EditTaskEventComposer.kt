/*
 * Maps each edit-task event to the use cases that handle it, pulling repositories from the
 * injector and, for save and delete, the entity id, item and initialized flag from the shared view
 * state. Saves and media additions pass the originating event along with the use case.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import business.useCase.MediaUseCase
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class EditTaskEventComposer(val viewState: EditTaskViewState, val injector: DirectDI): EventComposer<EditTaskEvent> {
    /**
     * Deletion before the state is initialized and any unhandled event both return an empty list,
     * so nothing runs.
     */
    override fun toUseCase(event: EditTaskEvent): List<UseCase> {
        return when(event) {
            is InitialSaveEvent -> listOf(EntityUseCase.SaveTimelineItem(
                    event.data,
                    null,
                    TaskModel,
                    event.id,
                    injector.getRepositories(),
                    false,
                    event
                ))
            is AddMediasByFilesEvent  -> listOf(MediaUseCase.NewMedias(event.medias.map {
                // Each picked file is converted to device file info before the new media use case
                // is built.
                it.toDeviceFileInfo()
            }, null, injector.getRepositories(), event))
            is SaveEvent            -> listOf(EntityUseCase.SaveTimelineItem(
                    event.data.toTaskData(),
                    event.onTimelineInfo?.toOnTimelineInfo(),
                    TaskModel,
                    viewState.entityId,
                    injector.getRepositories(), event.notifyChanged, event
                ))
            is DeleteEvent          -> if (viewState.initialized) listOf(EntityUseCase.Delete(viewState.entityItem, injector.getRepositories())) else listOf()
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
