/*
 * Turns screen events into the use cases that the base composer runs. Each DismissEvent becomes a
 * ReminderUseCase.Dismiss that carries the event's reminder together with the scheduler and
 * repositories held here. Only that one stream is returned, so any other event type yields no
 * action.
 */
package org.welvitra.diary.screen.remindersList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.data.repository.Repositories

class RemindersListEventComposer(val viewState: RemindersListViewState, val repositories: Repositories, val reminderScheduler: ReminderScheduler): BaseEventComposer<RemindersListEvent>() {

    override fun toActionObservable(events: Observable<RemindersListEvent>): ArrayList<Observable<out UseCase>> {
        val dismiss = events.ofType(DismissEvent::class.java).map {
            ReminderUseCase.Dismiss(it.reminder, reminderScheduler, repositories)
        }
        return arrayListOf(dismiss)
    }
}
