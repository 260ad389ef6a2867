/*
 * Drives the file manager screen by turning database change notifications into reloads. Two
 * debounced subscriptions run in the coordinator scope. Changes to entries, files or folders fire
 * a LoadEvent built from the current view state. Changes to areas, projects or activities run the
 * organizer loading use case directly. Because onStart sits after debounce, each subscription also
 * emits once right away, so the screen loads without waiting for a change or a debounce delay.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable

class FileManagerCoordinator(
    repositories: Repositories,
    viewState: FileManagerViewState,
    eventComposer : FileManagerEventComposer,
    resultComposer : FileManagerResultComposer)
    : BaseCoordinator<FileManagerViewState, FileManagerEvent, FileManagerEventComposer>("FileManager",
    viewState, eventComposer, resultComposer){
    init {
        startEventEmission()
        // Reload the file manager content on start and whenever entries, files or folders change
        EventBus.onDatabasesUpdatedFlow(EntityIndexModel, JIFileModel, FolderModel)
            .debounce(300L)
            .onStart { emit(Unit) }
            .onEach {
                // View, search text and limit are read from viewState at each emission, so a
                // reload keeps the settings the user chose last.
                fireEvent(LoadEvent(viewState.view.toSerializable(), viewState.textSearch, viewState.limit))
            }
            .launchIn(coordinatorScope)

        // Reload the organizers on start and whenever areas, projects or activities change
        EventBus.onDatabasesUpdatedFlow(AreaModel, ProjectModel, ActivityModel)
            .debounce(500L)
            .onStart { emit(Unit) }
            .onEach {
                // Unlike the load above, this skips the event composer and hands the use case
                // straight to processing.
                processUseCase(OrganizerUseCase.LoadFileManagerOrganizers(repositories))
            }
            .launchIn(coordinatorScope)
    }
}
