/*
 * Coordinates the reminders list screen. It hands its view state, event composer and result
 * composer to BaseCoordinator under the name "RemindersList", and it owns a nested entities-list
 * coordinator.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.core.data.Repositories

class RemindersListCoordinator(
    val entitiesListCoordinator: EntitiesListCoordinator<Reminder>,
    repositories: Repositories,
    viewState: RemindersListViewState,
    eventComposer: RemindersListEventComposer,
    resultComposer: RemindersListResultComposer
): BaseCoordinator<RemindersListViewState, RemindersListEvent, RemindersListEventComposer>(
    "RemindersList", viewState, eventComposer, resultComposer
) {

    init {
        // Runs once the superclass has received all composers, so emission starts with the
        // coordinator fully built.
        startEventEmission()
    }

    override fun destroy() {
        // The nested coordinator is torn down before the base coordinator.
        entitiesListCoordinator.destroy()
        super.destroy()
    }
}
