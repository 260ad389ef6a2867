/*
 * Builds OldQuerySpec values that describe record filters, sort orders and row limits for diary
 * data. Each function fills some of the spec's condition maps (equalsTo, notEquals, greaterThan,
 * lessThan, contain, isNull, isNotNull), an optional itemsOf container, a SortOption and a limit,
 * then returns the spec without querying anything. The object holds no state, so its functions can
 * be called in any order. Date windows use strict greaterThan/lessThan bounds shifted by one
 * millisecond or one day, so inclusive day edges fall inside the open interval. Items and sticker
 * sources are matched by their toSerializable().stringify() string.
 */
package org.welvitra.diary.core.data

import entity.Entity
import entity.Feel
import entity.Habit
import entity.HasAsset
import entity.Organizer
import entity.toItem
import entity.support.Item
import entity.support.StickerSource
import entity.support.TaskStage
import entity.support.TimelineRecordType
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue
import entity.support.mood.Mood

import kotlin.reflect.KClass

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.getModelType
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.extensionFunction.model

import serializable.intValue
import serializable.toSerializable

import utils.mapOfNotNull

import value.ScheduledItemType

/**
 * Functions that depend on today read DateTimeDate() on each call, so a spec built before midnight
 * keeps the old day's bounds and must be rebuilt rather than cached.
 */
object QueryBuilder {
    /**
     * Passes the nullable archive flag to OldQuerySpec.sortedByOrder unchanged.
     */
    fun allSortedByOrder(excludeArchived: Boolean? = null) = OldQuerySpec.sortedByOrder(excludeArchived)

    /**
     * Matches Entry records created on this calendar day noOfYearsAgo years back. The lower bound
     * is that day's start minus 1 ms and the upper bound is noTzEndDay plus 1 ms, so the first and
     * last millisecond of the day both pass the strict comparisons. Zero gives today, and a
     * negative value moves forward in time.
     */
    fun entriesThisDayYearsAgo(noOfYearsAgo: Int): OldQuerySpec {
        val date = DateTimeDate().plusYears(-noOfYearsAgo)
        return OldQuerySpec(
            greaterThan = hashMapOf("dateCreatedNoTz" to (date.noTzMillis - 1)),
            lessThan = hashMapOf("dateCreatedNoTz" to (date.noTzEndDay + 1)),
            equalsTo = hashMapOf("type" to TimelineRecordType.Entry.intValue)
        )
    }

    /**
     * Builds the same one-day window as entriesThisDayYearsAgo, but moved back by months through
     * plusMonths.
     */
    fun entriesThisDayMonthsAgo(noOfMonthAgo: Int): OldQuerySpec {
        val date = DateTimeDate().plusMonths(-noOfMonthAgo)
        return OldQuerySpec(
            greaterThan = hashMapOf("dateCreatedNoTz" to (date.noTzMillis - 1)),
            lessThan = hashMapOf("dateCreatedNoTz" to (date.noTzEndDay + 1)),
            equalsTo = hashMapOf("type" to TimelineRecordType.Entry.intValue)
        )
    }
    /**
     * Matches on the item's serialized string, so the stored timelineItem field must use the same
     * stringify form.
     */
    fun timelineRecordOfTimelineItem(item: Item<*>): OldQuerySpec {
        return OldQuerySpec(
                equalsTo = mapOf("timelineItem" to item.toSerializable().stringify())
        )
    }

    fun onDeletingPhotosOrAssets() = OldQuerySpec(equalsTo = hashMapOf(
            "onDeleting" to true
    ))

    /**
     * Finds legacy photos by a title substring made of model type, underscore and entity id; for
     * example, type X and id 42 give X_42. The flag list is read in field order, so group is
     * ascending, order descending and dateCreatedNoTz ascending.
     */
    fun legacyPhotosOfItem(item: Entity): OldQuerySpec {
        return OldQuerySpec(
                contain = hashMapOf("title" to "${item.model().getModelType()}_${item.id}"),
                sort = SortOption(listOf("group", "order", "dateCreatedNoTz"), listOf(false, true, false))
        )
    }

    fun todoSectionsOfTodo(todoId: String): OldQuerySpec {
        return OldQuerySpec(itemsOf = Item(TodoModel, todoId))
    }

    /**
     * Fixed state and type codes select the sections, sorted by dateCreatedNoTz descending.
     */
    fun onDueWriteLaterTodoSection(): OldQuerySpec {
        return OldQuerySpec(
                equalsTo = hashMapOf("state" to 1, "type" to 2),
                sort = SortOption(listOf("dateCreatedNoTz"), listOf(true))
        )
    }

    /**
     * Exact title match; search, by contrast, uses substring matching.
     */
    fun titleEquals(title: String) = OldQuerySpec(equalsTo = hashMapOf("title" to title))

    /**
     * Keeps only reminders not marked done with the fixed type code, earliest reminderTime first.
     */
    fun notDoneEntityReminders() = OldQuerySpec(
            equalsTo = hashMapOf("done" to false, "type" to 7),
            sort = SortOption(listOf("reminderTime"), listOf(false))
    )

    /**
     * Converts the entity with toItem; this overload and the Item one both sort comments oldest
     * first.
     */
    fun commentsOfCommentable(commentable: Commentable) = OldQuerySpec(
            itemsOf = commentable.toItem(),
            sort = SortOption.dateCreateAscending()
    )

    fun commentsOfCommentable(commentable: Item<out Commentable>) = OldQuerySpec(
            itemsOf = commentable,
            sort = SortOption.dateCreateAscending()
    )

    /**
     * Reminders stamped today, from midnight (exclusive) to tomorrow's midnight (exclusive).
     */
    fun reminderForRemoveAdsForToday() = OldQuerySpec(
            equalsTo = hashMapOf("type" to 2),
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().withTzMillis),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().withTzMillis)
    )

    /**
     * The 1 ms shift keeps a reminder stamped exactly at today's midnight.
     */
    fun remindersOfTypeToday(reminderType: ReminderType) = OldQuerySpec(
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().withTzMillis - 1L),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().withTzMillis),
            equalsTo = hashMapOf("type" to reminderType.intValue)
    )

    fun reminderForTodosOfTheDayToday() = remindersOfTypeToday(ReminderType.TodosOfTheDay)

    /**
     * Title, and the feel id when a feel is given, go into contain as substring conditions, while
     * a non-null mood is the only exact match. itemsOf narrows the search to one container when
     * set. The spec always uses dateCreateDescending, and limit is passed through.
     */
    fun search(
            title: String,
            itemOf: Item<out Entity>? = null,
            mood: Mood? = null,
            feel: Item<Feel>? = null,
            limit: Long = 4294967295L,
            sort: SortOption? = null
    ): OldQuerySpec {
        // Keyed by field name; feels is added only for a non-null feel, so without one only the
        // title condition remains.
        val equalToProps = hashMapOf<String, String>("title" to title)
        if (feel != null) {
            equalToProps["feels"] = feel.id
        }
        // Without a mood, equalsTo is an empty map.
        return OldQuerySpec(
                itemsOf = itemOf,
                equalsTo = mood?.let { mapOf("mood" to it.intValue) } ?: emptyMap(),
                contain = equalToProps,
                sort = SortOption.dateCreateDescending(),
                limit = limit
        )
    }

    /**
     * Substring match on the place title, with an optional row limit.
     */
    fun searchPlace(
            searchKey: String,
            limit: Long = 4294967295L
    ) = OldQuerySpec(contain = hashMapOf("title" to searchKey), limit = limit)
    fun placesWithPlaceId(placeId: String) = OldQuerySpec(equalsTo = hashMapOf("placeId" to placeId))

    /**
     * Covers one day as the interval from the day's start up to, but excluding, the next day's
     * start: start minus 1 ms up to plusDays(1). The default sort is newest first, and itemsOf may
     * be null.
     */
    fun allEntriesOfDate(date: DateTimeDate, itemsOf: Item<*>? = null, sortOption: SortOption = SortOption.dateCreateDescending()) = OldQuerySpec(
            itemsOf = itemsOf,
            greaterThan = hashMapOf("dateCreatedNoTz" to (date.noTzMillis - 1)),
            lessThan = hashMapOf("dateCreatedNoTz" to date.plusDays(1).noTzMillis),
            sort = sortOption
    )

    /**
     * Same window with no container and the default sort.
     */
    fun createdInDate(date: DateTimeDate) = allEntriesOfDate(date)

    fun itemsOf(item: Item<*>, sortOption: SortOption = SortOption.dateCreateDescending()) = OldQuerySpec(itemsOf = item, sort = sortOption)

    fun favorites() = OldQuerySpec(equalsTo = hashMapOf("favorite" to true))

    fun sortByOrder() = OldQuerySpec(sort = SortOption.order())

    /**
     * Entry-type timeline records, optionally within a container and capped by limit.
     */
    fun normalEntries(
            itemsOf: Item<*>? = null,
            sortOption: SortOption = SortOption.dateCreateDescending(),
            limit: Long = 4294967295L
    ) = OldQuerySpec(
            itemsOf = itemsOf,
            equalsTo = hashMapOf("type" to TimelineRecordType.Entry.intValue),
            sort = sortOption,
            limit = limit
    )

    fun needCheckSyncItems() = OldQuerySpec(
            equalsTo = hashMapOf("needCheckSync" to true)
    )

    /**
     * Unarchived notes whose folder is null. All three sort flags are descending, so pinned notes
     * come first, then higher order, then newest.
     */
    fun noFolderNoneArchivedNotesFor(item: Item<*>?, limit: Long = 4294967295L) = OldQuerySpec(
            itemsOf = item,
            equalsTo = hashMapOf("archived" to false),
            isNull = listOf("folder"),
            sort = SortOption(
                    fields = listOf("pinned", "order", "dateCreatedNoTz"),
                    asDescendings = listOf(true, true, true)
            ),
            limit = limit
    )

    /**
     * Unlike noFolderNoneArchivedNotesFor, this keeps notes that sit in folders and requires a
     * container.
     */
    fun unArchivedNotesFor(item: Item<*>) = OldQuerySpec(
            itemsOf = item,
            equalsTo = hashMapOf("archived" to false),
            sort = SortOption(listOf("pinned", "order", "dateCreatedNoTz"), listOf(true, true, true))
    )

    /**
     * Fixed visibility code and not archived; folder is not tested here, while
     * noneArchivedViewableFromMainNotes also requires it to be null.
     */
    fun unArchivedViewableFromMainNotes() = OldQuerySpec(
            equalsTo = hashMapOf("archived" to false, "visibility" to 0),
            sort = SortOption(listOf("pinned", "order", "dateCreatedNoTz"), listOf(true, true, true))
    )

    /**
     * Every note. archived sorts ascending, so unarchived notes come first, then pinned, higher
     * order and newest.
     */
    fun allNotes() = OldQuerySpec(
            sort = SortOption(listOf("archived", "pinned", "order", "dateCreatedNoTz"), listOf(false, true, true, true))
    )

    /**
     * Same filters as unArchivedViewableFromMainNotes plus a null folder and a row limit.
     */
    fun noneArchivedViewableFromMainNotes(limit: Long = 4294967295L) = OldQuerySpec(
            equalsTo = mapOf("archived" to false, "visibility" to 0),
            isNull = listOf("folder"),
            sort = SortOption(
                    fields = listOf("pinned", "order", "dateCreatedNoTz"),
                    asDescendings = listOf(true, true, true)
            ),
            limit = limit
    )

    /**
     * Inclusive range. For example, a range from the 1st to the 3rd matches from 00:00 on the 1st
     * up to before 00:00 on the 4th, oldest first.
     */
    fun dateCreatedOfRange(range: DateRange, itemsOf: Item<*>? = null) = OldQuerySpec(
            itemsOf = itemsOf,
            greaterThan = hashMapOf("dateCreatedNoTz" to (range.from.noTzMillis - 1)),
            lessThan = hashMapOf("dateCreatedNoTz" to range.to.plusDays(1).noTzMillis),
            sort = SortOption.dateCreateAscending()
    )

    /**
     * Defaults to 40 rows with dateCreate(true) as the sort.
     */
    fun allWithLimit(limit: Long = 40, sort: SortOption = SortOption.dateCreate(true)) = OldQuerySpec(sort = sort, limit = limit)

    /**
     * Filters with notEquals archived true instead of equalsTo false. Favorites and higher order
     * come first, isEnd ascending, then newest.
     */
    fun unarchivedProjects() = OldQuerySpec(
            notEquals = hashMapOf("archived" to true),
            sort = SortOption(listOf("favorite", "order", "isEnd", "dateCreatedNoTz"), listOf(true, true, false, true))
    )

    fun unarchivedActivities() = OldQuerySpec(
            notEquals = hashMapOf("archived" to true),
            sort = SortOption(listOf("favorite", "order", "dateCreatedNoTz"), listOf(true, true, true))
    )

    /**
     * Optional organizer container; sorted by order, then newest first.
     */
    fun unarchivedTrackers(itemsOf: Item<out Organizer>? = null) = OldQuerySpec(
            itemsOf = itemsOf,
            notEquals = hashMapOf("archived" to true),
            sort = SortOption(listOf("order", "dateCreatedNoTz"), listOf(true, true))
    )

    /**
     * Habit records consumed from range.from through range.to, using the same minus 1 ms lower
     * bound and next-day upper bound.
     */
    fun habitRecordsForRange(range: DateRange) = OldQuerySpec(
            lessThan = hashMapOf("dateConsumeNoTz" to (range.to.plusDays(1).noTzMillis)),
            greaterThan = hashMapOf("dateConsumeNoTz" to range.from.noTzMillis - 1)
    )
    /**
     * Single-day form of habitRecordsForRange.
     */
    fun habitRecordsForDate(date: DateTimeDate) = OldQuerySpec(
            lessThan = hashMapOf("dateConsumeNoTz" to date.plusDays(1).noTzMillis),
            greaterThan = hashMapOf("dateConsumeNoTz" to date.noTzMillis - 1)
    )

    /**
     * Exact match on the date's start millis, so only records stamped at that instant match.
     */
    fun habitRecordsOfHabitForDate(habit: Habit, date: DateTimeDate) = OldQuerySpec(
        itemsOf = habit.toItem()  , equalsTo = mapOf("dateConsumeNoTz" to date.noTzMillis)
    )

    /**
     * Whole-month window from the month's start minus 1 ms up to the next month's start.
     */
    fun habitRecordsOfHabitOfMonth(habitId: String, month: DateTimeMonth) = OldQuerySpec(
            itemsOf = Item(HabitModel, habitId),
            lessThan = hashMapOf("dateConsumeNoTz" to month.plusMonth(1).startNoTzMillis),
            greaterThan = hashMapOf("dateConsumeNoTz" to month.startNoTzMillis - 1)
    )

    /**
     * Newest consumption first, with no limit set.
     */
    fun latestHabitRecordsOfHabit(habitId: String) = OldQuerySpec(
            itemsOf = Item(HabitModel, habitId),
            sort = SortOption(listOf("dateConsumeNoTz"), listOf(true))

    )

    /**
     * Entries whose places field is not null, newest first, capped at limit.
     */
    fun latestEntriesHasPlace(limit: Long) = OldQuerySpec(
            equalsTo = mapOf("type" to TimelineRecordType.Entry.intValue),
            sort = SortOption.dateCreateDescending(),
            limit = limit,
            isNotNull = ArrayList<String>().apply { add("places") }
    )

    /**
     * Paused today means pauseFromNoTz at most today's start and pauseToNoTz at least today's
     * start; the plus and minus 1 ms turn both into strict comparisons.
     */
    fun habitsPausedToday(): OldQuerySpec {
        val today = DateTimeDate()
        return OldQuerySpec(
                lessThan = hashMapOf("pauseFromNoTz" to today.noTzMillis + 1),
                greaterThan = hashMapOf("pauseToNoTz" to today.noTzMillis - 1)
        )
    }

    /**
     * Sorted by state, then title, both ascending.
     */
    fun allHabits(container: Item<out Organizer>? = null) = OldQuerySpec(
            itemsOf = container,
            sort = SortOption(listOf("state", "title"), listOf(false, false))
    )

    /**
     * Unarchived habits in the OnGoing state, optionally inside a container.
     */
    fun ongoingHabits(container: Item<out Organizer>? = null) = OldQuerySpec(
            itemsOf = container,
            equalsTo = mapOf("archived" to false, "state" to HabitState.OnGoing.intValue),
            sort = SortOption(listOf("order", "dateCreatedNoTz"), listOf(true, true))
    )

    /**
     * dateConsumeNoTz must be before today's start, so today is excluded; failed records come
     * newest first.
     */
    fun notSuccessSectionsOfHabitDescending(habitId: String) = OldQuerySpec(
            itemsOf= Item(HabitModel, habitId),
            equalsTo = hashMapOf("success" to false),
            sort = SortOption(listOf("dateConsumeNoTz"), listOf(true)),
            lessThan = hashMapOf("dateConsumeNoTz" to DateTimeDate().noTzMillis)
    )

    fun encrypted() = OldQuerySpec(equalsTo = hashMapOf("encryption" to true))

    /**
     * The stage class picks the code through stage.intValue, which is matched against
     * state_intValue; results sort by order.
     */
    fun <T: TaskStage> tasksOfStage(container: Item<out Organizer>? = null, stage: KClass<T>): OldQuerySpec  {
        return OldQuerySpec(
                itemsOf = container,
                equalsTo = mapOf("state_intValue" to stage.intValue),
                sort = SortOption.order()
        )
    }

    fun aidingOfType(aidingInfoType: Int) = OldQuerySpec(equalsTo = mapOf("info_type" to aidingInfoType))

    /**
     * Fixed info type combined with the serialized item string.
     */
    fun lastUsedAidingOfItem(item: Item<out Entity>) = OldQuerySpec(
            equalsTo = mapOf(
                    "info_type" to 3,
                    "info_item" to item.toSerializable().stringify()
            )
    )

    /**
     * Strict bound, so a schema equal to the argument is excluded.
     */
    fun schemaLessThan(schema: Int) = OldQuerySpec(lessThan = mapOf("schema_" to schema))

    /**
     * state_intValue fixed at 0, matched together with the serialized item.
     */
    fun activeReminderDateSchedulersOfEntity(item: Item<out Entity>) = OldQuerySpec(
            equalsTo = mapOf("item" to item.toSerializable().stringify(), "state_intValue" to 0))

    fun dateSchedulersOfTheme(theme: String) = OldQuerySpec(
            equalsTo = mapOf("dayTheme" to theme,
                    "type" to SchedulerType.DAY_THEME.intValue),
            sort = SortOption.order()
    )

    /**
     * Same as dateSchedulersOfTheme plus state_intValue 0.
     */
    fun activeDateSchedulersOfTheme(theme: String) = OldQuerySpec(
            equalsTo = mapOf("dayTheme" to theme,
                    "type" to SchedulerType.DAY_THEME.intValue,
                    "state_intValue" to 0),
            sort = SortOption.order()
    )

    /**
     * External-calendar schedulers for one calendar id, sorted by order.
     */
    fun dateSchedulerOfExternalCalendar(calendarId: String) = OldQuerySpec(
            equalsTo = mapOf("type" to SchedulerType.EXTERNAL_CALENDAR.intValue,
                    "calendarId" to calendarId),
            sort = SortOption.order()
    )

    /**
     * Bounds run from from's start minus 1 ms to to's start plus 1 ms, so a record on to's day
     * matches only if stamped at that day's start millis.
     */
    fun trackingRecordsOfTrackerOfRange(tracker: String, range: DateRange) = OldQuerySpec(
            equalsTo = mapOf("tracker" to tracker),
            greaterThan = mapOf("date" to (range.from.noTzMillis - 1)),
            lessThan =  mapOf("date" to (range.to.noTzMillis + 1))
    )
    
    /**
     * Strictly after: a date equal to after.noTzMillis is excluded. Results come earliest first.
     */
    fun scheduledDateItemsOfThemeSortedAscending(dayTheme: String, after: DateTimeDate) = OldQuerySpec(
            equalsTo = mapOfNotNull(
                    "dayTheme" to dayTheme,
                    "type" to ScheduledItemType.DayTheme.intValue,
                    "state" to CalendarItemState.InEffect.intValue),
            greaterThan = mapOf("date" to after.noTzMillis),
            sort = SortOption(listOf("date"), listOf(false))
    )

    /**
     * Same rule, keyed by the scheduler id in sessionInfo_scheduler.
     */
    fun scheduledDateItemsOfSchedulerSortedAscending(dateScheduler: String, after: DateTimeDate) = OldQuerySpec(
            equalsTo = mapOfNotNull(
                    "sessionInfo_scheduler" to dateScheduler,
                    "state" to CalendarItemState.InEffect.intValue),
            greaterThan = mapOf("date" to after.noTzMillis),
            sort = SortOption(listOf("date"), listOf(false))
    )

    /**
     * In-effect calendar sessions whose timeOfDay contains block, newest first, capped at limit.
     */
    fun inEffectCalendarSessionsOfBlock(block: String, limit: Long) = OldQuerySpec(
            equalsTo = mapOfNotNull(
                    "state" to CalendarItemState.InEffect.intValue,
                    "type" to SchedulerType.CALENDAR_SESSION.intValue),
            contain = mapOf("timeOfDay" to block),
            sort = SortOption.dateCreateDescending(),
            limit = limit
    )

    /**
     * The stored source must equal the serialized StickerSource.Tenor string for this id.
     */
    fun tenorSticker(tenorStickerId: String) = OldQuerySpec(equalsTo = mapOf("source" to StickerSource.Tenor(tenorStickerId).toSerializable().stringify()))

    /**
     * Exact match on the container's serialized string.
     */
    fun assetsOfContainer(container: Item<out HasAsset>) = OldQuerySpec(equalsTo = mapOf("container" to container.toSerializable().stringify()))
}
