/*
 * Resolves unfinished scheduled items from past dates according to their scheduler's overdue
 * policy. Items with no scheduler id, or whose scheduler cannot be found, are skipped. For each
 * remaining item, the policy picks an end state (or null) and builds a data mutation. Both are
 * handed to UpdateScheduledItemStateOperation, which runs once per item in sequence.
 */
package operation.sync

import component.externalCalendar.AppleCalendarItem
import component.schedule.OverduePolicy
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.ui.onExternalCalendarData
import operation.scheduledItem.GetUnfinishedScheduledItemsForRescheduling
import operation.scheduledItem.UpdateScheduledItemStateOperation
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import value.SchedulingSpan

class ProcessOverdueScheduledItems(val repositories: Repositories,
                                   val notificationScheduler: NotificationScheduler,
                                   val notificationHelper: NotificationHelper) : Operation {
    
    suspend fun run() {
        val items = GetUnfinishedScheduledItemsForRescheduling(repositories).runForPastDateMap().values
                .flatten().mapNotNull {
                    // Pairs each item with its scheduler id; items without instance info or a
                    // scheduler id are dropped here.
                    val schedulerId = it.instanceInfo?.scheduler ?: return@mapNotNull null
                    it to schedulerId
                }
        items.forEach { (item, schedulerId) ->
            val scheduler = repositories.schedulers.getItem(schedulerId) ?: return@forEach
            val id = item.identifier
            // The Dismissed and Done policies end the item directly. The other explicit policies
            // leave the state null and change the item's data in updateData instead.
            val state: CompletableItemState.Ended? = when (scheduler.overduePolicy) {
                OverduePolicy.MarkAsDismissed -> CompletableItemState.Ended.Dismissed
                OverduePolicy.MarkAsDone -> CompletableItemState.Ended.Completed
                OverduePolicy.MoveToToday -> null
                OverduePolicy.EndingDateToToday -> null
                OverduePolicy.SpanToUntilDone -> null
                OverduePolicy.Delete -> null
                // With no policy set, only external calendar schedulers get an end state. Google
                // and Outlook items and Apple events become Completed, while Apple reminders and
                // items without external data get null.
                null -> {
                    when (scheduler) {
                        is Scheduler.ExternalCalendar -> {
                            when (val data = item.onExternalCalendarData) {
                                is OnExternalCalendarData.Apple -> {
                                    loge {
                                        "ProcessOverdueScheduledItems run: item: ${item.entity}\nisOverdue = ${item.isOverDue}"
                                    }
                                    val appleItem = data.item
                                    when(appleItem) {
                                        is AppleCalendarItem.Reminder -> {
                                            null
                                        }
                                        is AppleCalendarItem.Event -> {
                                            CompletableItemState.Ended.Completed
                                        }
                                    }
                                }
                                is OnExternalCalendarData.Google -> {
                                    CompletableItemState.Ended.Completed
                                }
                                is OnExternalCalendarData.Outlook -> {
                                    CompletableItemState.Ended.Completed
                                }
                                null -> null
                            }
                        }
                        else -> null
                    }

                }
            }
            
            // Applied to the item's data by the update operation. Only the four data-changing
            // policies act here; any other policy, including null, leaves the data untouched.
            val updateData: ((ScheduledItemData) -> Unit) = {data ->
                when(scheduler.overduePolicy) {
                    is OverduePolicy.SpanToUntilDone -> {
                        data.span = SchedulingSpan.UntilDone
                    }
                    is OverduePolicy.MoveToToday -> {
                        data.date = DateTimeDate.today()
                        data.span = SchedulingSpan.oneDay()
                    }
                    is OverduePolicy.EndingDateToToday -> {
                        // Stretches the span from the item's own date to today. For example, with
                        // a date of the 5th and today the 8th, the span is DateRange(5th,
                        // 8th).daysCount days. Throws if the data has no date.
                        data.span = SchedulingSpan.Days(DateRange(data.date!!, DateTimeDate.today()).daysCount)
                    }
                    is OverduePolicy.Delete -> {
                        // The Delete policy is carried out here by setting the data's state, while
                        // the end state chosen above stays null.
                        data.state = CalendarItemState.Dismissed
                    }
                    else -> {}
                }
            }

            // Called once per item and awaited before the next item is processed.
            UpdateScheduledItemStateOperation(
                    id,
                    state,
                    null,
                    updateData,
                    repositories,
                    notificationScheduler,
                    notificationHelper,
                    false
            ).run()
        }
    }
}
