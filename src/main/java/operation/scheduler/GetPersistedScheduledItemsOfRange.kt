/*
 * Reads and counts one scheduler's persisted scheduled items through repositories.scheduledItems
 * and QuerySpec builders. Range lookups return the items or just their dates, and the class and
 * the extension functions share the same range spec. The count functions filter by calendar state
 * and completable state.
 */
package operation.scheduler

import data.repository.QuerySpec

import entity.ScheduledItem

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import data.repository.QueryCondition
import entity.support.CompletableItemState
import entity.support.calendarPin.CalendarItemState
import org.welvitra.diary.core.component.DateTimeDate

class GetPersistedScheduledItemsOfRange(val scheduler: String, val range: DateRange, val repositories: Repositories) : Operation {
    suspend fun run(): List<ScheduledItem> = repositories.scheduledItems.query(QuerySpec.scheduledItemsOfRange(scheduler, range))

    /**
     * Each item's date is asserted non-null, so an item without a date throws
     * NullPointerException.
     */
    suspend fun runForDates() = run().map { it.date!! }

}

suspend fun Repositories.getPersistedScheduledDateItemsOfRange(scheduler:String, range: DateRange): List<ScheduledItem> {

    return scheduledItems.query(
        spec = QuerySpec.scheduledItemsOfRange(scheduler, range)
    )
}

/**
 * Runs the same query as runForDates but as a Repositories extension, and it also throws on a
 * missing date.
 */
suspend fun Repositories.getPersistedScheduledDateItemDatesOfRange(scheduler:String, range: DateRange): List<DateTimeDate> {
    val items = scheduledItems.query(
        spec = QuerySpec.scheduledItemsOfRange(scheduler, range)
    )
    return items.map { it.date!! }
}

/**
 * Counts the scheduler's in-effect items whose completable state is Ended.Completed.
 */
suspend fun Repositories.countCompletedScheduledDateItems(scheduler: String): Int {
     return scheduledItems.count(
        spec = QuerySpec.scheduledItemsOfScheduler(
            scheduler, CalendarItemState.InEffect, CompletableItemState.Ended.Completed, null
        )
    ).toInt()
}

/**
 * Counts the scheduler's in-effect items that match either branch. The first branch takes
 * sessionInfo_intValue 1 items that are OnDue. The second takes sessionInfo_intValue 0 items that
 * are not dismissed and are dated before nextInstance.
 */
suspend fun Repositories.countConsidedCompletedScheduledItemForRepeatScheduling(scheduler: String, nextInstance: DateTimeDate): Int {
    // The date bound is strict on noTzMillis: a session-0 completed item dated exactly at
    // nextInstance is not counted, while one a millisecond earlier is.
    return scheduledItems.count(
        spec = QuerySpec.and(
            QueryCondition.equal("sessionInfo_scheduler", scheduler),
            QueryCondition.equal("state", CalendarItemState.InEffect.intValue),
            QueryCondition.or(
                QueryCondition.and(
                    QueryCondition.equal("sessionInfo_intValue", 1),
                    QueryCondition.equal(
                        "completableState",
                        CompletableItemState.OnDue.intValue
                    )
                ),
                QueryCondition.and(
                    QueryCondition.equal("sessionInfo_intValue", 0),
                    QueryCondition.notEqual(
                        "completableState",
                        CompletableItemState.Ended.Dismissed.intValue
                    ),
                    QueryCondition.lessThan(
                        "date",
                        nextInstance.noTzMillis
                    )
                )
            )
        )
    ).toInt()
}
