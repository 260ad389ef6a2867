package org.welvitra.diary.appcore.business.user

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.RemoveAdsChallengeUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class UserEventComposer(
        val viewState: UserViewState,
        val repositories: Repositories,
        val reminderScheduler: ReminderScheduler,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor,
        val preference: PreferenceEditor,
        val userDAO: UserDAO
) : BaseEventComposer<UserEvent>() {

    override fun toActionObservable(events: Observable<UserEvent>): ArrayList<Observable<out UseCase>> {
        val scheduleTodos = events.ofType(RequestScheduleEvent::class.java).map {
            TodoUseCase.ScheduleTodosAndReminders(repositories, reminderScheduler, userDAO, repositories)
        }

        val markAccomplished = events.ofType(NewEntryDoneEvent::class.java)
                .filter { !preference.isRemoveAdsChallengeEnded }
                .map {
                    RemoveAdsChallengeUseCase.MarkTodayAsAccomplished(userDAO, userDAO)
                }

        val updateSubscription = events.ofType(PurchaseConfirmedEvent::class.java).map {
            PurchaseUseCase.UpdateSubscriptionExpiredTime(it.boughtItem, userDAO)
        }
        // Each event produces a fresh use case instance, and an event of a subtype not matched
        // above produces none.
        return arrayListOf(
                scheduleTodos,
                markAccomplished,
                updateSubscription
        )
    }
}
