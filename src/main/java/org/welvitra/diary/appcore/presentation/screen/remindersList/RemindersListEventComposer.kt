/*
 * Maps each reminders list event to the use cases that carry it out. It passes them the scheduler
 * and repositories it was built with.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.data.Repositories

class RemindersListEventComposer(
    val viewState: RemindersListViewState,
    val repositories: Repositories,
    val reminderScheduler: ReminderScheduler
): EventComposer<RemindersListEvent> {
    /**
     * No else branch is needed because RemindersListEvent is sealed. A DismissEvent yields exactly
     * one Dismiss use case.
     */
    override fun toUseCase(event: RemindersListEvent): List<UseCase> {
        return when (event) {
            is DismissEvent -> listOf(
                ReminderUseCase.Dismiss(event.reminder, reminderScheduler, repositories)
            )
        }
    }

}
