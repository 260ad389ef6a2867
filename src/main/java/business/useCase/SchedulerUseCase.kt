/*
 * Groups the scheduler use cases as nested UseCase classes, each with its own Success and Error
 * results. Each executeAsFlow runs its body inside useCaseFlow, with a lambda that turns a
 * Throwable into that class's Error. The writing cases load a scheduler or item from repositories
 * and build or update data. They persist it through SaveScheduler, SaveScheduledItem, DeleteEntity
 * or the repository directly, and most then pass the save result to notifyDatabaseChanged. Lookups
 * that come back null end the flow body with null before anything is written. Every input is a
 * constructor property, so one instance describes one request.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.leftOrNull
import component.architecture.useCaseFlow
import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory
import component.schedule.RepeatSchedule
import component.schedule.getNextSchedulingDateRegardlessOfEndPolicy

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.isDuplicable
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.toData
import entity.toItem
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.isActive
import entity.support.calendarPin.toFreshActive
import entity.support.calendarPin.toInactive
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.storingId
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler
import entity.support.ui.toUIScheduledItem
import entity.support.ui.toUIScheduler
import entity.support.ui.toUISchedulerReminder
import entity.ui.UIRepeatSchedule
import entity.ui.toUI

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import operation.DeleteEntity
import operation.habit.getOwningHabitIds
import operation.join
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.DeleteUpcomingCalendarEventsOfExternalCalendar
import operation.scheduler.SaveScheduledItem
import operation.scheduler.SaveScheduler

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import serializable.toSerializable

import ui.UIScheduledItemInfo
import ui.toUI as toUIScheduledItemInfo

import utils.toSchedulingDate

import value.ScheduledItemInfo
import value.getEndDateOrInfinite
import value.getSubtaskNodes

/**
 * Holds no state of its own and only namespaces the nested use cases.
 */
class SchedulerUseCase {

    /**
     * Makes sure a custom scheduler exists for one scheduled item and links the item to it,
     * optionally saving fresh item data first.
     */
    class PrepareForScheduledItem(val identifier: ScheduledItemIdentifier, val repeat: RepeatSchedule, val alsoSaveDataBeforeCreatingNew: ScheduledItemData?, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: Scheduler, val data: ScheduledItemData, val ui: UIScheduledItem): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The scheduler id comes from the item's storing id, so calling again for the same
                // item finds the scheduler saved earlier instead of creating another.
                val id = SchedulerFactory.idForScheduledDateItem(identifier.storingId)
                val existingScheduler = repositories.schedulers.getItemCast<Scheduler>(id)
                // The item is resolved before any scheduler is created because creation needs its
                // date and span; if it cannot be resolved, nothing is written.
                val item = getItem(identifier, alsoSaveDataBeforeCreatingNew) ?: return@useCaseFlow null
                // The given repeat is only used when no scheduler is stored under the id; an
                // existing scheduler keeps its current settings.
                val scheduler = existingScheduler ?: createAndSaveNewScheduler(id, repeat, item)

                // Marks the item as a persisted custom instance of the scheduler id, then saves it
                // through the repository directly rather than through SaveScheduledItem.
                val scheduledItem = item.update(repositories) {
                    instanceInfo = SchedulerInstanceInfo.Persisted.Custom(id)
                }
                repositories.scheduledItems.save(scheduledItem)
                // The Success data is taken from the UI model's entity, so it reflects the item as
                // converted after saving.
                val uiScheduledItem = scheduledItem.toUIScheduledItem(repositories, true)
                // Only the scheduler is announced on EventBus here; notifyDatabaseChanged is not
                // called in this case.
                EventBus.notifyItemChanged(scheduler)
                Success(scheduler, uiScheduledItem.entity.toData(), uiScheduledItem)
            }
        }

        /**
         * Builds a scheduler for the item under the given id, saves it and returns it so the
         * caller can link the item.
         */
        internal suspend fun createAndSaveNewScheduler(dateSchedulerId: String, repeat: RepeatSchedule, item: ScheduledItem): Scheduler {
            val span = item.span
            // The range starts at the item's date, or a default-constructed DateTimeDate when the
            // item has none. Its end comes from the item's span measured from that same start.
            val range = DateRange(item.date ?: DateTimeDate(), item.span.getEndDateOrInfinite(item.date ?: DateTimeDate()))
            val nextInstanceDate = repeat.getNextSchedulingDateRegardlessOfEndPolicy(range, repositories, span) { listOf() }
            // Falls back to today when no next scheduling date is found
            val nextDate = nextInstanceDate?.leftOrNull ?: DateTimeDate.today().toSchedulingDate() as SchedulingDate.Date
            // Uses the caller's id, not a generated one, which is what makes the lookup in
            // executeAsFlow find this scheduler on later calls.
            val scheduler = SchedulerFactory.fromData(
                SchedulerData.forScheduledItem(item, repeat, nextDate),
                dateSchedulerId,
                repositories.shouldEncrypt
            )
            SaveScheduler(scheduler, repositories).run()
            return scheduler
        }

        /**
         * With alsoSaveData present, builds a new item under the identifier's storing id and saves
         * it, skipping the lookup. Otherwise it looks the item up with dismissed items ignored,
         * which may give null.
         */
        internal suspend fun getItem(item: ScheduledItemIdentifier, alsoSaveData: ScheduledItemData?): ScheduledItem? {
            return alsoSaveData?.let {
                val newItem = ScheduledItemFactory.fromData(alsoSaveData, item.storingId, repositories.shouldEncrypt)
                SaveScheduledItem(newItem, repositories).run()
                newItem
            } ?: run {
                GetScheduledItemFromIdentifier(item, repositories).runIgnoreDismissedItems()
            }
        }

    }

    /**
     * Pairs the given info with its UI conversion; nothing is read for writing or saved.
     */
    class LoadScheduledItemInfo(val data: ScheduledItemInfo, val repositories: Repositories) : UseCase() {

        class Success(val data: ScheduledItemInfo, val ui: UIScheduledItemInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                Success(data, data.toUIScheduledItemInfo(repositories))
            }
        }
    }

    /**
     * Pairs the repeat schedule with its UI form without touching stored data.
     */
    class LoadRepeatSchedule(val value: RepeatSchedule, val repositories: Repositories) : UseCase() {
        class Success(val value: RepeatSchedule, val ui: UIRepeatSchedule): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                Success(value, value.toUI(repositories))
            }
        }
    }


    /**
     * Creates a one-off scheduled item of a reminder scheduler on the given date.
     */
    class ScheduleCustomDateForReminderScheduler(val scheduler: String, val date: DateTimeDate, val repositories: Repositories) : UseCase() {
        class Success(val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A null result from the cast lookup ends the flow with null and nothing is saved.
                val reminder = repositories.schedulers.getItemCast<Scheduler.Reminder>(scheduler)?: return@useCaseFlow null
                val uiScheduler = reminder.toUISchedulerReminder(repositories)
                val reminderOwner = uiScheduler.entity.itemInfo
                // Habit subtasks among the owner's subtask nodes are used to find their owning
                // habit ids, which are stored on the new reminder item.
                val subtaskNodes = reminderOwner.getSubtaskNodes(repositories)
                val owningHabits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
                val habitOwnerIds = repositories.getOwningHabitIds(owningHabits)
                // The new entity is saved through SaveScheduledItem, and that save result is what
                // notifyDatabaseChanged receives.
                val result = SaveScheduledItem(ScheduledItemData.customReminder(date, uiScheduler, subtaskNodes, habitOwnerIds).toEntity(null, repositories), repositories).run()
                notifyDatabaseChanged(result)
                Success(date)
            }
        }

    }

    /**
     * Creates a single day-theme item on the date for a stored day-theme scheduler.
     */
    class ScheduleCustomDateForTheme(val scheduler: String, val date: DateTimeDate, val repositories: Repositories) : UseCase() {
        class Success(val date: DateTimeDate): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val theme = repositories.schedulers.getItemCast<Scheduler.DayTheme>(scheduler)?: return@useCaseFlow null
                // The item is tagged as a persisted custom instance of the theme's id, the same
                // instance info PrepareForScheduledItem gives linked items.
                val result = SaveScheduledItem(ScheduledItemData.dayTheme(date, theme, SchedulerInstanceInfo.Persisted.Custom(theme.id)).toEntity(null, repositories), repositories).run()
                notifyDatabaseChanged(result)
                Success(date)
            }
        }

    }

    /**
     * order and customTimeOfDay are copied into the new item's data, while event is only echoed
     * back in Success.
     */
    class ScheduleCustomInstanceOfScheduledItem(val scheduler: String, val schedulingDate: SchedulingDate, val repositories: Repositories, val preferences: Preferences, val order: Double? = null, val customTimeOfDay: TimeOfDay? = null, val event: Event? = null) : UseCase() {
        class Success(val item: ScheduledItem, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)


        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val scheduler = repositories.schedulers.getItem(this@ScheduleCustomInstanceOfScheduledItem.scheduler)?: return@useCaseFlow null
                // A concrete date is resolved only for SchedulingDate.Date; any other scheduling
                // date gives null there, and the original schedulingDate is still stored.
                val item = getItem(scheduler,  if (schedulingDate is SchedulingDate.Date) schedulingDate.toConcreteDateOrNull(null, scheduler.id, repositories, null) else null, schedulingDate)
                val result = SaveScheduledItem(item, repositories).run()
                // The scheduler is added to the save result so that views of the scheduler are
                // notified as well as views of the item.
                notifyDatabaseChanged(result.plusItem(scheduler.toItem()))
                Success(item, event)
            }
        }

        /**
         * Builds the scheduled item entity without saving it; executeAsFlow does the save.
         */
        internal suspend fun getItem(scheduler: Scheduler, concreteDate: DateTimeDate?, schedulingDate: SchedulingDate): ScheduledItem {
            val uiScheduler = scheduler.toUIScheduler(repositories, true)
            val subtaskNodes = scheduler.itemInfo.getSubtaskNodes(repositories)
            val owningHabits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
            // Same habit-owner lookup as the reminder case, so habit subtasks keep their owners on
            // the custom instance.
            val habitOwnerIds = repositories.getOwningHabitIds(owningHabits)
            return ScheduledItemData.persistCustom(concreteDate, schedulingDate, uiScheduler, subtaskNodes, order, customTimeOfDay, habitOwnerIds).toEntity(null, repositories)
        }


    }

    /**
     * Saves a copy of a scheduler with a new creation time and a fresh active state.
     */
    class Duplicate(val scheduler: String, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: Scheduler): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val original = repositories.getScheduler(this@Duplicate.scheduler)?: return@useCaseFlow null
                // A scheduler that is not duplicable ends the flow with null and nothing is saved.
                if (!original.isDuplicable) return@useCaseFlow null
                val duplicateData = original.toData().apply {
                    this.dateCreated = dateTimeNow()
                    // The state is rebuilt from the copy's perTimeframeStartingDate, so the
                    // duplicate starts active whatever state the original was in.
                    this.state = this.state.toFreshActive(this.perTimeframeStartingDate)
                }
                // The original's id is not passed, so the copy is not saved under the original's
                // id.
                val duplicate = SchedulerFactory.fromData(duplicateData, null, repositories.shouldEncrypt)
                val saveDuplicatedScheduler = SaveScheduler(duplicate, repositories).run()
                notifyDatabaseChanged(saveDuplicatedScheduler)
                Success(duplicate)
            }
        }

    }

    /**
     * Creates and saves a scheduler for an organizer loaded from the parent item.
     */
    class NewForParent(val parent: Item<Entity>, val schedule: SchedulingDateAndTime, val itemInfo: ScheduledItemInfo, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: Scheduler): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val organizer = repositories.getItem(parent)?: return@useCaseFlow null
                // The cast assumes schedule.date is a SchedulingDate.Date; any other subtype
                // throws a ClassCastException.
                val scheduler = SchedulerFactory.fromData(
                    SchedulerData.forParent(organizer, itemInfo, schedule.repeat, schedule.date as SchedulingDate.Date),
                    null,
                    repositories.shouldEncrypt
                )
                // No notifyDatabaseChanged follows this save; the new scheduler is only returned
                // in Success.
                SaveScheduler(scheduler, repositories).run()
                Success(scheduler)
            }
        }

    }

    /**
     * Lists external calendar schedulers as UI models, split by their sync flag.
     */
    class GetExternalCalendars(val repositories: Repositories) : UseCase() {
        class Success(val connected: List<UIScheduler.ExternalCalendar>, val disconnected: List<UIScheduler.ExternalCalendar>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)


        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val schedulers = repositories.schedulers.queryCast<Scheduler.ExternalCalendar>(QuerySpec.externalCalendarSchedulers(false))
                // The UI conversions run concurrently inside coroutineScope. awaitAll returns them
                // in query order and fails if any one conversion throws.
                val externalCalendars = coroutineScope {
                    schedulers.map {
                        async {
                            // The cast assumes an ExternalCalendar scheduler always converts to
                            // the ExternalCalendar UI type.
                            it.toUIScheduler(repositories, true) as UIScheduler.ExternalCalendar
                        }
                    }.awaitAll()
                }
                // The two filters use the same flag, so every calendar lands in exactly one of the
                // lists.
                val connected = externalCalendars.filter { it.itemInfo.sync }
                val disconnected = externalCalendars.filterNot { it.itemInfo.sync }

                Success(connected, disconnected)
            }
        }

    }

    /**
     * Hands the month planning to the operation of the same name, and echoes the parent and
     * focused month in Success.
     */
    class GetSchedulersAndAnticipatedMonthPlanOfParent(val parent: Item<Organizer>, val focusedMonth: DateTimeMonth, val repositories: Repositories) : UseCase() {
        class Success(val parent: Item<Organizer>, val schedulers: List<Scheduler>, val month: DateTimeMonth, val monthAnticipatedItems: Map<DateTimeDate, List<UIScheduledItem.Planner>>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The fully qualified name picks the operation rather than this nested class,
                // which has the same simple name.
                val (schedulers, monthPlan) = operation.scheduler.GetSchedulersAndAnticipatedMonthPlanOfParent(parent, focusedMonth, repositories).run()
                Success(parent, schedulers, focusedMonth, monthPlan)
            }
        }

    }

    /**
     * Turns syncing of an external calendar scheduler on or off and saves the change.
     */
    class SetGoogleCalendarSync(val dateScheduler: String, val sync: Boolean, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: Scheduler.ExternalCalendar): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val scheduler = repositories.schedulers.getItemCast<Scheduler.ExternalCalendar>(dateScheduler)?: return@useCaseFlow null
                val updatesScheduler = scheduler.update(repositories) {
                    // The item info is converted to its serializable form to copy it with the new
                    // sync value, then converted back.
                    itemInfo = itemInfo.toSerializable().copy(sync = sync).toScheduledItemInfo()
                }
                // Turning sync off first deletes that calendar's upcoming events. The calendar id
                // comes from the loaded scheduler, which the update leaves unchanged apart from
                // sync.
                if (!sync) DeleteUpcomingCalendarEventsOfExternalCalendar(scheduler.itemInfo.calendarId, repositories).run()
                val result = SaveScheduler(updatesScheduler, repositories).run()
                notifyDatabaseChanged(result)
                // The cast assumes update keeps the ExternalCalendar subtype.
                Success(updatesScheduler as Scheduler.ExternalCalendar)
            }
        }

    }

    /**
     * Sets every active scheduler of the parent inactive and reports all of the saves in one
     * notification.
     */
    class StopSchedulersOfParent(val parent: Item<Entity>, val repositories: Repositories) : UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The parent is rewrapped with the same model type and id so it fits the organizer
                // query.
                val parent = Item<Organizer>(parent.modelType, parent.id)
                val schedulers =  repositories.schedulers.query(QuerySpec.schedulersOfOrganizer(parent))
                // Inactive schedulers are skipped. Each active one is saved separately, and join
                // merges the save results before notification.
                val result = schedulers.filter { it.state.isActive() }
                    .map { scheduler ->
                        SaveScheduler(scheduler.update(repositories) {
                            state = state.toInactive()
                        }, repositories).run()
                    }.join()

                notifyDatabaseChanged(result)
                Success
            }
        }

    }

    /**
     * Deletes the calendar's upcoming events first, then the scheduler entity itself, and returns
     * the given id.
     */
    class RemoveExternalCalendar(val dateScheduler: String, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val scheduler = repositories.schedulers.getItemCast<Scheduler.ExternalCalendar>(dateScheduler)?: return@useCaseFlow null
                DeleteUpcomingCalendarEventsOfExternalCalendar(scheduler.itemInfo.calendarId, repositories).run()
                val result = DeleteEntity(scheduler.toItem(), repositories).run()
                notifyDatabaseChanged(result)
                Success(dateScheduler)
            }
        }
    }

    /**
     * Counts active schedulers of the parent with the same query and filter as
     * StopSchedulersOfParent, but changes nothing.
     */
    class AskToStopSchedulers(val parent: Item<Entity>, val repositories: Repositories) : UseCase() {
        object NoActive: SuccessResult
        data class HasActive(val count: Int, val parent: Item<Entity>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val parent = Item<Organizer>(parent.modelType, parent.id)
                val schedulers =  repositories.schedulers.query(QuerySpec.schedulersOfOrganizer(parent))
                val activeCount = schedulers.filter { it.state.isActive() }
                        .size
                // For example, three schedulers of which two are active give HasActive(2, parent).
                // The parent returned is the original item, not the rewrapped one.
                if (activeCount > 0) HasActive(activeCount, this@AskToStopSchedulers.parent) else NoActive
            }
        }

    }

    /**
     * Replaces the scheduler's whole item info with the given one and saves it.
     */
    class ApplyChangesFromScheduledItem(val scheduler: String, val itemInfo: ScheduledItemInfo, val repositories: Repositories) : UseCase() {
        class Success(val scheduler: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val scheduler = repositories.getScheduler(this@ApplyChangesFromScheduledItem.scheduler)?: return@useCaseFlow null
                val updatedScheduler = scheduler.update(repositories) {
                    itemInfo = this@ApplyChangesFromScheduledItem.itemInfo
                }
                val result = SaveScheduler(updatedScheduler, repositories).run()
                notifyDatabaseChanged(result)
                // Returns the id of the scheduler that was loaded, which is the requested one.
                Success(scheduler.id)
            }
        }
    }

    /**
     * Sets the scheduler inactive whatever its current state, unlike StopSchedulersOfParent, which
     * touches only active ones.
     */
    class Discard(val dateScheduler: String, val repositories: Repositories) : UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val scheduler = repositories.getScheduler(dateScheduler)?: return@useCaseFlow null
                val updatedScheduler = scheduler.update(repositories) {
                    // The when is an expression with no else, so these two branches cover every
                    // state kind. Each state becomes the Inactive value of its own kind, so
                    // single- and multiple-timeframe schedulers keep their kind.
                    state = when (state) {
                        is AutoSchedulingState.SingleTimeframe -> AutoSchedulingState.SingleTimeframe.Inactive
                        is AutoSchedulingState.MultipleTimeframes -> AutoSchedulingState.MultipleTimeframes.Inactive
                    }
                }
                val result = SaveScheduler(updatedScheduler, repositories).run()
                notifyDatabaseChanged(result)
                Success
            }
        }
    }
}
