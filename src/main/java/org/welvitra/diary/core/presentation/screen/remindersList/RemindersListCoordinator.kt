/*
 * Coordinates the reminders list screen: it passes the screen name, view state and both composers
 * to BaseCoordinator and holds a nested coordinator for the reminder entities list.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator

class RemindersListCoordinator(
        val entitiesListCoordinator: EntitiesListCoordinator<Reminder>,
        repositories: Repositories,
        viewState: RemindersListViewState,
        eventComposer: RemindersListEventComposer,
        resultComposer: RemindersListResultComposer
) : BaseCoordinator<RemindersListViewState, RemindersListEvent, RemindersListEventComposer>("RemindersList", viewState, eventComposer, resultComposer) {
    init {
        // Runs from init, so emission begins as part of construction of each instance.
        startEventEmission()
    }

    override fun destroy() {
        // The nested coordinator is torn down first, since this class holds it and the base
        // teardown does not receive it.
        entitiesListCoordinator.destroy()
        super.destroy()
    }
}
