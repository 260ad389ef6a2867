/*
 * Collects the sessions that are in effect for a base session. It merges sessions anticipated from
 * a date scheduler with sessions already stored in the repository. Anticipated sessions are
 * produced only for Auto bases. Stored sessions are then put first, duplicates are removed by id,
 * and anything whose state is not InEffect is dropped.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.factory.ScheduledDateItemFactory

import entity.Entity
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.ScheduledDateItemIdentifier
import entity.support.calendarPin.CalendarItemState

import operation.dateScheduler.GetSessionSchedulingDatesFromBaseDate

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetAllInEffectSessionsFromBaseSession(
        val baseSession: ScheduledDateItemIdentifier.Base,
        val scheduler: String,
        val repositories: Repositories
): Operation{
    fun run(): Single<List<ScheduledDateItem>> {
        // A Custom base contributes no anticipated sessions. An Auto base also yields an empty
        // list when no date scheduler matches the `scheduler` id, through switchIfEmpty.
        return when (baseSession) {
            is ScheduledDateItemIdentifier.Base.Auto -> {
                repositories.dateSchedulers.getItem(scheduler).flatMapSingle { dateScheduler ->
                    GetSessionSchedulingDatesFromBaseDate(baseSession.date, dateScheduler, repositories).runForAnticipatedSessions()
                            .map {
                                // mapNotNull skips anticipated sessions for which
                                // fromAnticipatedSession returns null, so the result can be
                                // shorter than the list of anticipated dates.
                                it.mapNotNull {
                                    ScheduledDateItemData.fromAnticipatedSession(it, dateScheduler)
                                }
                                        .map {
                                            // Each item is built in memory here and not saved, so
                                            // it becomes visible only when no stored item shares
                                            // its id.
                                            ScheduledDateItemFactory.fromData(it, null, repositories.shouldEncrypt)
                                        }
                            }
                }.switchIfEmpty(singleOf(listOf<ScheduledDateItem>()))
            }
            is ScheduledDateItemIdentifier.Base.Custom -> singleOf(listOf<ScheduledDateItem>())
        }.flatMap {anticipatedSessions ->
            getPersistedSessions(baseSession, scheduler, repositories).map {persistedSessions ->
                // persisted sessions win over anticipated ones with the same id
                (persistedSessions + anticipatedSessions).distinctBy { it.id }
                        .filter { it.state == CalendarItemState.InEffect }
            }
        }
    }

    /**
     * The reified T is only the target of an unchecked list cast over run's result; the elements
     * are not converted.
     */
    inline fun <reified T: Entity> runCast(): Single<List<T>> {
        return run().map {
            it as List<T>
        }
    }

    /**
     * Stored items are matched by base alone, whatever their state, because run applies the
     * InEffect filter after merging.
     */
    private fun getPersistedSessions(baseSession: ScheduledDateItemIdentifier.Base, scheduler: String, repositories: Repositories): Single<List<ScheduledDateItem>> {
        return repositories.scheduledDateItems.queryDeprecated(QueryBuilder.scheduledDateItemsOfBase(baseSession))
    }
}
