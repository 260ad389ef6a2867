/*
 * Starts from the concrete date a duplicate will land on and looks up its order among sessions for
 * that date and time of day. It pairs that order with a fresh id through NewOrderAndId, then hands
 * the pair to SaveDuplicate. SaveDuplicate's Single yields the Success result.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import entity.ScheduledDateItem
import operation.scheduledDateItem.FindOrderForCalendarSession
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

internal class FindOrderAndSave(
        private val existingSession: ScheduledDateItem.CalendarSession,
        private val session: ScheduledDateItemUseCase.DuplicateCalendarSession
) : (DateTimeDate) -> Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
    override fun invoke(it: DateTimeDate): Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
        // The same date feeds both the order lookup and SaveDuplicate, so the order is computed
        // for the day the copy is actually saved on.
        return FindOrderForCalendarSession(
                date = it,
                timeOfDay = session.timeOfDay,
                repositories = session.repositories
        ).run()
                .asSingleOfNullable()
                .map(
                        NewOrderAndId
                )
                .flatMap(
                        SaveDuplicate(
                                existingSession, session, it
                        )
                )
    }
}
