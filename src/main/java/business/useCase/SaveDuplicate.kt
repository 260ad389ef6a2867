/*
 * Takes a computed order and new id, copies the original session's note for the new entity, builds
 * the duplicate from that copy and saves it. The Success result comes from SaveAndBuildSuccess.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import entity.ScheduledDateItem
import entity.support.duplicateForNewEntity
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.DateTimeDate

internal class SaveDuplicate(
        private val existingSession: ScheduledDateItem.CalendarSession,
        private val session: ScheduledDateItemUseCase.DuplicateCalendarSession,
        private val concreteDate: DateTimeDate
) : (Pair<Double?, String>) -> Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
    override fun invoke(pair: Pair<Double?, String>): Single<ScheduledDateItemUseCase.DuplicateCalendarSession.Success> {
        val (order, id) = pair
        // The note copy is a suspending call bridged into a Single. It is keyed to the new id as a
        // ScheduledDateItemModel item, so the copy is tied to the duplicate and not the original.
        // CreateDuplicateSession then receives the copied note.
        return singleFromCoroutine { existingSession.note.duplicateForNewEntity(
                id.toItem(ScheduledDateItemModel),
                session.repositories
        ) }
                .map(
                        CreateDuplicateSession(session, existingSession, concreteDate, order, id)
                )
                .flatMap(
                        SaveAndBuildSuccess(session, existingSession, concreteDate)
                )

    }
}
