/*
 * Migrates stored data to schema 26 as one Operation, choosing its work by fromSchema. From
 * schemas 0 to 25 it runs four passes in a fixed order, then deletes and cancels all local
 * notifications. The passes copy habit organizers onto the timeline records of habit records, and
 * turn old habit records into scheduled reminder items while tagging same-day tracking records
 * with their habit. They then upgrade schedulers and day items and drop old pin day items. From
 * schema 26 it runs only a one-time fix of habit reminder overdue policies, and any other value
 * does nothing.
 */
package component.sync.migration

import component.schedule.OverduePolicy
import component.schedule.Repeat
import data.StoringDataUtils
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.storingEntity.DayItemTypeSchema1
import data.storingEntity.HabitRecordStoringData
import data.storingEntity.HabitStoringData
import data.storingEntity.intValue
import entity.entityData.ScheduledItemData
import entity.support.ChildEntityId
import entity.support.CompletableItemState
import entity.support.dateScheduler.SchedulerType
import entity.support.ui.UIScheduler
import entity.support.ui.toUIScheduler
import entity.toItem
import operation.notification.DeleteAndCancelAllLocalNotification
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.doOnce
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransaction
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import value.HabitRecordCompletionLog
import value.HabitRecordSlotState
import value.ScheduledItemInfo

/**
 * fromSchema selects the branch in run: 25 runs the full migration, 26 runs only the scheduler
 * fix, and 27 or a negative value runs nothing.
 */
data class MigrateToSchema26(
    val fromSchema: Int,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
) : Operation {
    suspend fun run() {
        // The habit pass reads each habit's scheduler by idForHabitScheduler before
        // dateSchedulerToSchema7 upgrades schedulers. Notifications are cleared last, after every
        // data pass has finished.
        if (fromSchema in 0..25) {
            organizeHabitRecordTimelineItems()
            organizePastTrackingRecordsAndUpdateHabitToSchema2()
            dateSchedulerToSchema7()
            convertPinnedItemFromDayItemToPlannerItem()
            DeleteAndCancelAllLocalNotification(notificationScheduler, repositories).run()
        } else if (fromSchema == 26) {
            // The key embeds repositories.uid, so the one-time guard is tracked separately for
            // each user id.
            repositories.preferences.doOnce(
                "fix_habit_schedulers_26_${repositories.uid}"
            ) {
                //habit record reminders repeating relative to the last start or end get the MoveToToday overdue policy
                val reminders = repositories.schedulers.query(
                    spec = QuerySpec.schedulersOfType(type = SchedulerType.REMINDER)
                ).filter {
                    // Of all REMINDER schedulers, only those whose item is a habit record reminder
                    // are kept.
                    it.itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord
                }

                val outdatedSchedulers = reminders.filter {
                    // A null repeat becomes an empty list through orEmpty and never matches. One
                    // relative repeat among several is enough to select the scheduler.
                    it.repeat?.repeats.orEmpty().any { repeat -> repeat is Repeat.DaysAfterLastStart || repeat is Repeat.DaysAfterLastEnd }
                }

                val fixedSchedulers = outdatedSchedulers.map {
                    it.update(repositories){
                        overduePolicy = OverduePolicy.MoveToToday
                    }
                }

                // The schedulers are saved in one call, and the list is empty when nothing
                // matched.
                repositories.schedulers.save(fixedSchedulers)

            }

        }

    }

    /**
     * For each habit, sets the organizers of the timeline record behind each of its habit records,
     * whose ids come from TimelineRecordFactory.
     */
    private suspend fun organizeHabitRecordTimelineItems(){
        val habits = repositories.habits.query(QuerySpec.allItems())
        habits.forEach { habit ->
            val records = repositories.habitRecords.query(
                QuerySpec.habitRecordsOfHabit(habit.id)
            )
            loge { "MigrateToSchema26 organizeHabitRecordTimelineItems, habit: ${habit.title}; records: ${records.size}" }
            // The habit itself comes first, then its own organizers. distinct removes a repeat, so
            // habit H with organizers [H, P] gives [H, P].
            val organizers = (listOf(habit.toItem()) + habit.organizers).distinct()
            // Records are fetched in batches of 100 ids, so 250 records cause three queries of
            // 100, 100 and 50 ids.
            records.chunked(100).forEach { chunked ->
                val timelineRecords = repositories.timelineRecords.query(
                    QuerySpec.byIds(
                        ids = chunked.map {
                            TimelineRecordFactory.idForTimelineItem(it.toItem())
                        }
                    )
                ).map {
                    it.update(repositories) {
                        // This replaces the timeline record's organizers outright instead of
                        // merging with its existing ones.
                        this.organizers = organizers
                    }
                }
                repositories.timelineRecords.save(timelineRecords)
            }
        }

    }

    /**
     * Upgrades habits below schema 2. For each habit in a batch, inside one transaction, it writes
     * a scheduled item per habit record when the habit has a scheduler, and adds the habit to the
     * timeline entries of tracking records on each record's date.
     */
    private suspend fun organizePastTrackingRecordsAndUpdateHabitToSchema2(){
        StoringDataUtils.migrateEntitiesToLatestSchema(
            HabitModel,
            querySpec = QuerySpec.and(
                QueryCondition.schemaLessThan(2)
            ),
            repositories = repositories
        ) {
            repositories.doInTransaction { transactionId ->
                it.filterIsInstance<HabitStoringData>().forEach { habit ->
                    val tracker = habit.connectedTracker
                    val records = repositories.habitRecords.queryStoringDataCast<HabitRecordStoringData>(
                        QuerySpec.habitRecordsOfHabit(habitId = habit.id)
                    )
                    // The habit's scheduler is read once and reused for all its records. When it
                    // is missing, no scheduled items are written for that habit.
                    val habitReminderData =
                        repositories.schedulers.getItem(idForHabitScheduler(habit.id))
                            ?.toUIScheduler(repositories)
                    records.forEach { record ->
                        if (habitReminderData != null){
                            saveHabitReminder(habitReminderData, record, transactionId)
                        }
                    }
                    // Each record date triggers its own tracking query, so two records on the same
                    // date repeat the work, and distinct keeps the organizer list unchanged the
                    // second time.
                    val dates = records.map { it.dateConsume }
                    dates.forEach {
                        addHabitToTrackingRecords(tracker, it, habit, transactionId)
                    }
                }
            }
        }
    }

    private suspend fun addHabitToTrackingRecords(
        tracker: String?,
        date: DateTimeDate,
        habit: HabitStoringData,
        transactionId: String?
    ) {
        // A habit without a connected tracker has no tracking records to tag.
        if (tracker == null) return
        val trackingRecords = repositories.trackingRecords.query(
            QuerySpec.trackingRecords(
                tracker = tracker,
                dateRange = DateRange.oneDay(date)
            )
        )
        trackingRecords.forEach {
            val timelineId = TimelineRecordFactory.idForTimelineItem(it.toItem())
            val timelineRecord = repositories.timelineRecords.getItem(timelineId)
            if (timelineRecord != null){
                val new = timelineRecord.update(repositories) {
                    // Unlike organizeHabitRecordTimelineItems, this keeps the existing organizers
                    // and appends the habit, and distinct prevents a duplicate.
                    organizers = (organizers + habit.toItem()).distinct()
                }
                repositories.timelineRecords.save(
                    item = new,
                    transactionId = transactionId
                )
            }
        }
    }

    private suspend fun saveHabitReminder(
        habitReminderData: UIScheduler,
        record: HabitRecordStoringData,
        transactionId: String
    ) {
        // Only the Reminder variant yields a scheduled item, and other scheduler kinds are skipped
        // silently.
        if (habitReminderData is UIScheduler.Reminder) {
            // The item counts as Completed only when every slot succeeded. A record with no slots
            // also counts as Completed, because all on an empty list is true.
            repositories.scheduledItems.save(
                ScheduledItemData.anticipatedReminder(
                    uiScheduler = habitReminderData,
                    fromDate = record.dateConsume
                ).persisted().copy(
                    completableState = if (record.slots.all { it.isSuccess() }) CompletableItemState.Ended.Completed else CompletableItemState.Ended.Dismissed,
                    slots = record.slots.map {
                        // Each old slot becomes a new slot with a freshly generated id, so
                        // [Success, Missed] becomes [Done, Dismissed].
                        when (it){
                            SlotState.Missed -> HabitRecordSlotState.Dismissed(IdGenerator.newId(), null)
                            SlotState.Nothing -> HabitRecordSlotState.OnDue(IdGenerator.newId(), null)
                            // A Done slot logs 1.0 completions against the record's habit and
                            // date. record.habit must be non-null here, or the !! throws.
                            SlotState.Success -> HabitRecordSlotState.Done(
                                slotId = IdGenerator.newId(),
                                log = HabitRecordCompletionLog(
                                    record = ChildEntityId.OfDate(record.habit!!, record.dateConsume),
                                    completions = 1.0
                                ),
                                reminder = null
                            )
                        }
                    }
                ).toEntity(null, repositories),
                transactionId
            )
        }
    }

    /**
     * Upgrades every scheduler below schema 7 through StoringDataUtils.
     */
    private suspend fun dateSchedulerToSchema7(){
        StoringDataUtils.migrateEntitiesToLatestSchema(
            SchedulerModel,
            querySpec = QuerySpec.and(
                QueryCondition.schemaLessThan(7)
            ),
            repositories = repositories
        )
    }

    /**
     * Upgrades day items below schema 2, then deletes pin day items that still report schema below
     * 2.
     */
    private suspend fun convertPinnedItemFromDayItemToPlannerItem(){
        StoringDataUtils.migrateEntitiesToLatestSchema(
            DayItemModel,
            querySpec = QuerySpec.and(
                QueryCondition.schemaLessThan(2)
            ),
            repositories = repositories
        )

        //Just delete old day item of type pin, with schema < 2
        val outdatedDayItems = repositories.dayItems.queryStoringData(
            QuerySpec.and(
                QueryCondition.schemaLessThan(2),
                QueryCondition.equal("type", DayItemTypeSchema1.PIN.intValue),
            )
        )

        // All deletions share one transaction.
        repositories.doInTransaction { transactionId ->
            outdatedDayItems.forEach {
                repositories.dayItems.delete(it.id, transactionId)
            }
        }
        loge { "MigrateToSchema26 convertPinnedDayItemToPlannerItem: deleted ${outdatedDayItems.size} outdated dayItems" }

    }

    companion object{
        /**
         * A habit id "abc" maps to the scheduler id "abc_sch".
         */
        fun idForHabitScheduler(habit: String) = "${habit}_sch"
    }
}
