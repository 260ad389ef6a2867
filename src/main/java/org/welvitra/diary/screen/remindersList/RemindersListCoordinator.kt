/*
 * Coordinates the reminders list screen by joining the base event and result flow with an embedded
 * entities-list coordinator. Its streams start as soon as it is constructed. On destroy it tears
 * down the entities-list coordinator before the base class.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator

class RemindersListCoordinator(val entitiesListCoordinator: EntitiesListCoordinator<Reminder>, repositories: Repositories, viewState: RemindersListViewState, eventComposer: RemindersListEventComposer, resultComposer: RemindersListResultComposer): BaseCoordinator<RemindersListViewState, RemindersListEvent, RemindersListEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }

    override fun destroy() {
        entitiesListCoordinator.destroy()
        super.destroy()
    }
}
