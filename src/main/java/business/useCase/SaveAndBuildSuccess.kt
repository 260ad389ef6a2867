/*
 * Final stage of duplicating a calendar session. It persists the new item, then runs the later
 * steps in strict sequence, each starting only after the previous one completes. The chain ends in
 * a Single of the Success result. An error in any step fails the whole Single and skips the
 * remaining steps.
 */
package business.useCase

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import component.factory.update
import entity.ScheduledDateItem
import entity.support.ui.toUIScheduledDateItem
import operation.dateScheduler.SaveScheduledDateItem
import operation.planning.AutoAddMissingBlock
import org.welvitra.diary.core.component.DateTimeDate

internal class SaveAndBuildSuccess(
        private val session: ScheduledDateItemUseCase.DuplicateCalendarSession,
        private val existingSession: ScheduledDateItem.CalendarSession,
        private val concreteDate: DateTimeDate
) : (ScheduledDateItem) -> Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
    /**
     * Arguments to andThen are built when invoke runs, so the original's update, the cast to
     * CalendarSession and the UI conversion are called before the first save is subscribed. The
     * cast throws right away if the item is another type. The UI conversion gets false as its
     * second argument, and ToSuccess maps its output using the resolved date.
     */
    override fun invoke(newSession: ScheduledDateItem): Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
        // Saves the duplicate, optionally completes the original, fills missing blocks, then maps to the UI result
        return SaveScheduledDateItem(newSession, session.repositories).run()
                .flatMapCompletable(NotifyDatabaseChangedRx)
                .andThen(
                        if (session.alsoMarkOriginalSessionAsDone) {
                            // The original is updated through MarkCompleted and saved.
                            // NotifyDatabaseChanged fires only after that save succeeds, and
                            // asCompletable drops the saved value so the branch fits the
                            // Completable chain.
                            SaveScheduledDateItem(
                                    existingSession.update(session.repositories, MarkCompleted),
                                    session.repositories
                            ).run().doOnAfterSuccess(NotifyDatabaseChanged).asCompletable()
                        } else {
                            // When no marking is requested, an empty Completable lets the chain go
                            // straight on to the missing-block step.
                            completableOfEmpty()
                        }
                )
                .andThen(
                        AutoAddMissingBlock(session.repositories).runForCalendarSession(
                                newSession as ScheduledDateItem.CalendarSession
                        )
                )
                .andThen(
                        newSession.toUIScheduledDateItem(session.repositories, false)
                                .map(
                                        ToSuccess(concreteDate, session)
                                )
                )
    }
}
