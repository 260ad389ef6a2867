/*
 * Turns reminders list events into the use cases that carry them out, handing each use case the
 * repositories and notification scheduler this composer was built with. A dismiss event yields
 * exactly one dismiss use case for its reminder.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class RemindersListEventComposer(
        val viewState: RemindersListViewState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
) : EventComposer<RemindersListEvent> {
    override fun toUseCase(event: RemindersListEvent): List<UseCase> {
        // The event type is sealed and this when is returned, so it needs no else branch; a new
        // event subclass will not compile until it is handled here.
        return when (event) {
            is DismissEvent -> listOf(
                    ReminderUseCase.Dismiss(reminder = event.reminder,
                            notificationScheduler = notificationScheduler,
                            repositories = repositories
                    )
            )
        }
    }
}
