/*
 * Builds query descriptions for the diary's stored records. Each function in QueryBuilder packs
 * filter maps and lists (equals, notEquals, greaterThan, lessThan, contain, isNull, byIds), an
 * optional owning Item in itemsOf, a SortOption and a limit into a new QuerySpec and returns it
 * without running anything. The object holds no state, so calls may come in any order. Every time
 * bound is read from the clock or from the passed dates when the function is called, so a spec
 * kept across midnight still carries the old day. Field names are plain string keys, so the
 * compiler never checks them against entity properties.
 */
package org.welvitra.diary.appcore.data

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.appcore.data.support.SortOption.Companion.archiveFavoriteOrderDateCreated
import org.welvitra.diary.appcore.data.support.SortOption.Companion.dateCreateAscending
import org.welvitra.diary.appcore.data.support.SortOption.Companion.dateCreateDescending
import org.welvitra.diary.appcore.data.support.SortOption.Companion.order
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.joda.time.DateTime

/**
 * Many ranges below add or subtract one millisecond at a bound so that, under a strict comparison,
 * a value exactly on that bound still matches; where no offset is applied the bound value itself
 * is excluded under the same reading.
 */
object QueryBuilder {

    //region todo sections

    fun sectionsOfTodoConsumedAtDate(todoId: String, date: DateTimeDate) = QuerySpec(
            contain = hashMapOf("dateConsumeChar" to date.stringShort),
            itemsOf = Item(TodoModel, todoId)
    )

    fun onDueSectionOfTodo(todoId: String) = QuerySpec(
            equals = hashMapOf("state" to SectionState.OnDue.intValue),
            itemsOf = Item(TodoModel, todoId)
    )

    /**
     * The upper bound is today's millis plus one, so with today's value T a section whose
     * intervalEnd is T matches and one at T + 1 does not; earlier ends all match. Today is read at
     * call time.
     */
    fun onDueSectionThatIntervalEndBeforeToday() = QuerySpec(
            equals = hashMapOf("state" to SectionState.OnDue.intValue),
            lessThan = hashMapOf("intervalEnd" to DateTimeDate.today().millis + 1L)
    )

    /**
     * Only the start is bounded: any on-due section starting before the first instant of the month
     * after dateWithMonth's month matches, so sections from all earlier months are included too.
     */
    fun onDueSectionsForThisMonthAndBefore(dateWithMonth: DateTimeDate) = QuerySpec(
            equals = hashMapOf("state" to SectionState.OnDue.intValue),
            lessThan = hashMapOf("intervalStart" to DateTimeMonth(dateWithMonth).startNextMonth)
    )
    //endregion


    //region todo
    fun unfinishedTodos() = QuerySpec(
            equals = hashMapOf("isEnd" to false)
    )

    fun unfinishedOneTimeTodos() = QuerySpec(
            equals = hashMapOf("isEnd" to false, "type" to TodoType.OneTime.intValue)
    )

    /**
     * The month is the one holding the current time; bounds are that month's start and the next
     * month's start, both used without an offset.
     */
    fun oneTimeTodosCreatedThisMonth() = QuerySpec(
            equals = hashMapOf("type" to TodoType.OneTime.intValue),
            greaterThan = hashMapOf("dateCreated" to DateTimeMonth().start),
            lessThan = hashMapOf("dateCreated" to DateTimeMonth().startNextMonth)
    )
    //endregion

    //region reminder
    fun reminderForRemoveAdsForToday() = QuerySpec(
            equals = hashMapOf("type" to 2),
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
    )

    /**
     * The window runs from today's millis minus one up to tomorrow's millis, so a reminder set
     * exactly at today's start counts and one at tomorrow's start does not.
     */
    fun remindersOfTypeToday(reminderType: ReminderType) = QuerySpec(
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis - 1L),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis),
            equals = hashMapOf("type" to reminderType.intValue)
    )

    /**
     * Only a lower bound is set, today's millis, so every later reminder matches however far ahead
     * it lies.
     */
    fun remindersForTodayAndAfter() = QuerySpec(
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis)
    )

    /**
     * The upper bound is today's dateMidNight plus twelve hours, so the window spans from today's
     * start value to noon of the same day.
     */
    fun reminderForTodayMorning() = QuerySpec(
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
            lessThan = hashMapOf("reminderTime" to DateTimeDate().dateMidNight.plusHours(12).millis)
    )

    /**
     * Same window shape as remindersOfTypeToday, except the lower bound comes from dateMidNight
     * rather than the date's own millis.
     */
    fun reminderWithTypeForToday(type: ReminderType) = QuerySpec(
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().dateMidNight.millis - 1L),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis),
            equals = hashMapOf("type" to type.intValue)
    )

    fun remindersForTodoSectionNotByUser(todoSection: TodoSection) = QuerySpec(
            equals = hashMapOf("itemToOpen" to todoSection.toItem().toString(), "byUser" to false)
    )

    /**
     * The window is one day long, from latestDayOfInterval to the day after, both ends taken
     * through getWithTzMillis; it filters targetTime, not reminderTime.
     */
    fun remindersForTodoSectionInLatestDayInterval(todoSection: TodoSection) = QuerySpec(
            equals = hashMapOf("itemToOpen" to todoSection.toItem().toString()),
            greaterThan = hashMapOf("targetTime" to todoSection.latestDayOfInterval().getWithTzMillis()),
            lessThan = hashMapOf("targetTime" to todoSection.latestDayOfInterval().plusDays(1).getWithTzMillis())
    )

    /**
     * type is compared with a raw integer instead of a ReminderType value, so changes to that
     * enum's values do not reach this query.
     */
    fun notDoneEntityReminders() = QuerySpec(
            equals = hashMapOf("done" to false, "type" to 7),
            sort = SortOption(arrayOf("reminderTime"), arrayOf(false))
    )

    //endregion

    fun itemsOutDated() = QuerySpec(
            lessThan = hashMapOf("dateLastChanged" to DateTime().plusWeeks(-2).millis),
            sort = SortOption(arrayOf("dateLastChanged"), arrayOf(false))
    )

    /**
     * With noOfYearsAgo = 1 this selects entries created on today's calendar day one year back,
     * leaving out the TimelineItem type.
     */
    fun entriesThisDayYearsAgo(noOfYearsAgo: Int): QuerySpec {
        // The count is negated, so zero gives today and a negative count gives a future day.
        val date = DateTimeDate().plusYears(-noOfYearsAgo)
        // The lower bound is one millisecond before the day's start and the upper bound is its
        // endDay value, keeping the whole day.
        return QuerySpec(
                notEquals = hashMapOf("type" to EntryType.TimelineItem.intValue),
                greaterThan = hashMapOf("dateCreated" to date.millis - 1L),
                lessThan = hashMapOf("dateCreated" to date.endDay)
        )
    }

    /**
     * Same shape as entriesThisDayYearsAgo but stepping back whole months; here the lower bound
     * carries no minus-one offset.
     */
    fun entriesThisDayMonthsAgo(noOfMonthAgo: Int): QuerySpec {
        val date = DateTimeDate().plusMonths(-noOfMonthAgo)
        return QuerySpec(
                notEquals = hashMapOf("type" to EntryType.TimelineItem.intValue),
                greaterThan = hashMapOf("dateCreated" to date.millis),
                lessThan = hashMapOf("dateCreated" to date.endDay)
        )
    }

    /**
     * limit defaults to Long.MAX_VALUE, so callers that omit it put no practical cap on the count.
     */
    fun timelineEntriesOfItem(item: Item<out DetailItem>, limit: Long = Long.MAX_VALUE) = QuerySpec(
        itemsOf = item,
        limit = limit
    )

    /**
     * This and the next four functions differ only in parameter type: each turns its argument into
     * an Item with toItem and uses it as the sole filter.
     */
    fun entryOfTodoSection(todoSection: TodoSection) = QuerySpec(
            itemsOf = todoSection.toItem()
    )

    fun timelineEntryOfNote(note: Note) = QuerySpec(
            itemsOf = note.toItem()
    )

    fun timelineEntryOfHabitRecord(habitRecord: HabitRecord) = QuerySpec(
            itemsOf = habitRecord.toItem()
    )

    fun entryOfComment(comment: Comment) = QuerySpec(
            itemsOf = comment.toItem()
    )

    fun timelineEntryOf(entity: Entity) = QuerySpec(
            itemsOf = entity.toItem()
    )

    /**
     * commentsOfEntry and both commentsOfCommentable overloads yield the same spec for the same
     * owner: filter by its Item, sort by creation date ascending.
     */
    fun commentsOfEntry(entry: Entry) = QuerySpec(
            itemsOf = entry.toItem(),
            sort = dateCreateAscending()
    )

    fun commentsOfCommentable(commentable: Commentable) = QuerySpec(
            itemsOf = commentable.toItem(),
            sort = dateCreateAscending()
    )

    /**
     * Overload for callers already holding an Item, so no toItem call is made.
     */
    fun commentsOfCommentable(commentable: Item<out Commentable>) = QuerySpec(
            itemsOf = commentable,
            sort = dateCreateAscending()
    )

    /**
     * The two waiting queries differ only in the syncState code: 1 here, 2 in
     * waitingForDrivePhotos.
     */
    fun waitingForWifiPhotos() = QuerySpec(
            equals = hashMapOf("isSync" to false, "syncState" to 1)
    )

    fun waitingForDrivePhotos() = QuerySpec(
            equals = hashMapOf("isSync" to false, "syncState" to 2)
    )

    /**
     * Both waiting codes are passed together as one ArrayList under the syncState key.
     */
    fun failedToSyncPhotos() = QuerySpec(
            equals = hashMapOf("isSync" to false),
            notEquals = hashMapOf("syncState" to arrayListOf(1, 2))
    )

    /**
     * syncState is ignored here; only photos flagged onDeleting are kept out.
     */
    fun notSyncedPhotos() = QuerySpec(
            equals = hashMapOf("isSync" to false),
            notEquals = hashMapOf("onDeleting" to true)
    )

    fun onDeletingPhotos() = QuerySpec(
            equals = hashMapOf("onDeleting" to true)
    )

    /**
     * Photos are tied to their owner by text, not by a relation: the title must contain modelType,
     * an underscore and the id, e.g. model type "note" and id "a1" give "note_a1". The model type
     * comes through item.model().
     */
    fun photosOfItem(item: Entity) = QuerySpec(
            contain = hashMapOf("title" to item.model().modelType + "_" + item.id),
            sort = SortOption(arrayOf("group", "order", "dateCreated"), arrayOf(false, true, false))
    )

    /**
     * Item-based form without the group sort key: ordered by order, then dateCreated.
     */
    fun photosOfItemNew(item: Item<*>) = QuerySpec(
            contain = hashMapOf("title" to item.modelType + "_" + item.id),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false))
    )

    /**
     * Adds an equality on group, so only photos in that one group id are returned.
     */
    fun photosOfGroupOfItem(item: Item<*>, groupId: Int) = QuerySpec(
            contain = hashMapOf("title" to item.modelType + "_" + item.id),
            equals = hashMapOf("group" to groupId),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false))
    )

    /**
     * isNull on group keeps only photos that belong to no group.
     */
    fun photosOfItemNoGroup(item: Item<*>) = QuerySpec(
            contain = hashMapOf("title" to item.modelType + "_" + item.id),
            isNull = arrayListOf("group"),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false))
    )

    /**
     * A section is relevant when its interval overlaps the day: it must end after the day's start
     * and start before the next day's start. An interval from the previous day to noon of date
     * matches; one ending exactly at date's start does not.
     */
    fun todoSectionsRelevantToDate(date: DateTimeDate) = QuerySpec(
            equals = hashMapOf("state" to TodoSection.STATE_ON_DUE),
            greaterThan = hashMapOf("intervalEnd" to date.millis),
            lessThan = hashMapOf("intervalStart" to date.plusDays(1).millis)
    )

    fun todoSectionsRelevantToDateOfTodo(date: DateTimeDate, todo: Todo) = QuerySpec(
            itemsOf = todo.toItem(),
            equals = hashMapOf("state" to TodoSection.STATE_ON_DUE),
            greaterThan = hashMapOf("intervalEnd" to date.millis),
            lessThan = hashMapOf("intervalStart" to date.plusDays(1).millis)
    )

    fun onDueNoSpecifyTodoSections() = QuerySpec(
            equals = hashMapOf("state" to TodoSection.STATE_ON_DUE, "intervalEnd" to TodoSection.INTERVAL_NO_SPECIFY_END)
    )

    fun todoSectionsOfTodo(todo: Todo) = QuerySpec(
            itemsOf = todo.toItem()
    )

    /**
     * intervalStart must equal date.millis to the millisecond; a section starting at any other
     * instant of that day is missed.
     */
    fun todoSectionsOfTodoStartOnDate(todoId: String, date: DateTimeDate) = QuerySpec(
            equals = hashMapOf("intervalStart" to date.millis),
            itemsOf = Item(TodoModel, todoId)
    )

    /**
     * Overlap test over the half-open range [start, endExclusive): a section must end after start
     * and begin before endExclusive; TO_WRITE sections are left out.
     */
    fun onDueTodoSectionsForRange(start: DateTimeDate, endExclusive: DateTimeDate) = QuerySpec(
            equals = hashMapOf("state" to TodoSection.STATE_ON_DUE),
            notEquals = hashMapOf("type" to TodoSectionType.TO_WRITE),
            greaterThan = hashMapOf("intervalEnd" to start.millis),
            lessThan = hashMapOf("intervalStart" to endExclusive.millis)
    )

    /**
     * No date bound; sorted by intervalStart with a false flag, one flag per sort field.
     */
    fun onDueTodoSections() = QuerySpec(
            equals = hashMapOf("state" to TodoSection.STATE_ON_DUE),
            notEquals = hashMapOf("type" to TodoSectionType.TO_WRITE),
            sort = SortOption(arrayOf("intervalStart"), arrayOf(false))
    )

    /**
     * Both exclusions share one notEquals map; results are sorted by dateConsume with a true flag.
     */
    fun finishedTodoSections() = QuerySpec(
            notEquals = hashMapOf("state" to TodoSection.STATE_ON_DUE, "type" to TodoSectionType.TO_WRITE),
            sort = SortOption(arrayOf("dateConsume"), arrayOf(true))
    )

    fun finishedTodoSectionsOfTodo(todoId: String) = QuerySpec(
            itemsOf = Item(TodoModel, todoId),
            notEquals = hashMapOf("state" to TodoSection.STATE_ON_DUE, "type" to TodoSectionType.TO_WRITE),
            sort = SortOption(arrayOf("dateConsume"), arrayOf(true))
    )

    /**
     * Exact title match, unlike search, which uses contain.
     */
    fun titleEquals(title: String) = QuerySpec(
            equals = hashMapOf("title" to title)
    )

    /**
     * itemOf may be null and is passed to QuerySpec unchanged; limit defaults to Long.MAX_VALUE.
     */
    fun search(title: String, itemOf: Item<out Entity>? = null, limit: Long = Long.MAX_VALUE) = QuerySpec(
            contain = hashMapOf("title" to title),
            itemsOf = itemOf,
            limit = limit
    )

    /**
     * Bounds are the start of date's month and the start of the following month, with no minus-one
     * offset on the lower bound.
     */
    fun createdInMonth(date: DateTimeDate) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to date.startOfMonth().millis),
            lessThan = hashMapOf("dateCreated" to date.startOfMonth().plusMonths(1).millis)
    )

    /**
     * date.millis - 1 subtracts an Int literal from a Long and yields a Long; the window runs from
     * the day's start to the next day's start.
     */
    fun createdInDate(date: DateTimeDate) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to date.millis - 1),
            lessThan = hashMapOf("dateCreated" to date.plusDays(1).millis)
    )

    /**
     * The range runs from from's millis to to's endDay, so the to day is covered in full; type 100
     * is excluded as a raw number.
     */
    fun normalEntriesCreateDateInterval(from: DateTimeDate, to: DateTimeDate,
                                        sortOption: SortOption = dateCreateDescending()) = QuerySpec(
            notEquals = hashMapOf("type" to 100),
            greaterThan = hashMapOf("dateCreated" to from.millis),
            lessThan = hashMapOf("dateCreated" to to.endDay),
            sort = sortOption
    )

    fun withDetailItem(item: Item<*>) = QuerySpec(
            itemsOf = item
    )

    /**
     * Wraps the single id in a list for byIds.
     */
    fun forSingleItem(id: String) = QuerySpec(
            byIds = arrayListOf(id)
    )

    /**
     * Defaults to the newest-first creation sort from dateCreateDescending.
     */
    fun itemsOf(item: Item<*>, sortOption: SortOption = dateCreateDescending()) = QuerySpec(
            itemsOf = item,
            sort = sortOption
    )

    fun favorites() = QuerySpec(
            equals = hashMapOf("favorite" to true)
    )

    fun favoritesSortByOrder() = QuerySpec(
            equals = hashMapOf("favorite" to true),
            sort = archiveFavoriteOrderDateCreated()
    )

    /**
     * Both pinned and archived go into one equals map, sorted by the shared order() option.
     */
    fun pinnedUnarchivedSortByOrder() = QuerySpec(
            equals = hashMapOf("pinned" to true, "archived" to false),
            sort = order()
    )

    fun sortByOrder() = QuerySpec(
            sort = order()
    )

    fun notFavorites() = QuerySpec(
            equals = hashMapOf("favorite" to false)
    )

    fun notFavoritesSortByOrder() = QuerySpec(
            equals = hashMapOf("favorite" to false),
            sort = archiveFavoriteOrderDateCreated()
    )

    fun notPinnedUnarchivedSortByOrder() = QuerySpec(
            equals = hashMapOf("pinned" to false, "archived" to false),
            sort = order()
    )

    /**
     * Same type-100 exclusion as normalEntriesCreateDateInterval but with no date range; itemsOf
     * may be null.
     */
    fun normalEntries(itemsOf: Item<*>? = null, sortOption: SortOption = dateCreateDescending()) = QuerySpec(
            notEquals = hashMapOf("type" to 100),
            itemsOf = itemsOf,
            sort = sortOption
    )

    fun unsyncedEntries() = QuerySpec(
            equals = hashMapOf("needCheckSync" to true)
    )

    /**
     * notes is matched by equality with one note id; the sort is order then dateCreated with flags
     * true, false, as in the photo queries.
     */
    fun noteItemsForNote(noteId: String) = QuerySpec(
            equals = hashMapOf("notes" to noteId),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false)))

    fun onDueNoteItemsForNote(noteId: String) = QuerySpec(
            equals = hashMapOf("notes" to noteId, "state" to SectionState.OnDue.intValue),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false))
    )

    /**
     * Uses notEquals on the same state that onDueNoteItemsForNote matches with equals, so it
     * returns that note's items not in the OnDue state.
     */
    fun checkedNoteItemsForNote(noteId: String) = QuerySpec(
            equals = hashMapOf("notes" to noteId),
            notEquals = hashMapOf("state" to SectionState.OnDue.intValue),
            sort = SortOption(arrayOf("order", "dateCreated"), arrayOf(true, false))
    )

    /**
     * Sorted by pinned, then order, then dateCreated, all with true flags.
     */
    fun unArchivedNotesFor(item: Item<*>) = QuerySpec(
            itemsOf = item,
            equals = hashMapOf("archived" to false),
            sort = SortOption(arrayOf("pinned", "order", "dateCreated"), arrayOf(true, true, true))
    )

    /**
     * visibility is matched with the raw number 0.
     */
    fun unArchivedViewableFromMainNotes() = QuerySpec(
            equals = hashMapOf("archived" to false, "visibility" to 0),
            sort = SortOption(arrayOf("pinned", "order", "dateCreated"), arrayOf(true, true, true))
    )

    /**
     * archived is the first sort key, so archived and unarchived notes are grouped apart before
     * pinned, order and dateCreated apply.
     */
    fun allNotes() = QuerySpec(
            sort = SortOption(arrayOf("archived", "pinned", "order", "dateCreated"), arrayOf(false, true, true, true))
    )

    /**
     * Unlike allNotes, order is not a sort key here.
     */
    fun allNotesFor(item: Item<*>) = QuerySpec(
            itemsOf = item,
            sort = SortOption(arrayOf("archived", "pinned", "dateCreated"), arrayOf(false, true, true))
    )

    /**
     * mood is placed in greaterThan with 0, so only entries with a positive mood pass, e.g. 3
     * passes and 0 fails; greaterThan holds two keys at once.
     */
    fun entriesWithMoodOfMonth(month: DateTimeMonth) = QuerySpec(
            greaterThan = hashMapOf("mood" to 0, "dateCreated" to month.firstDay.millis - 1L),
            lessThan = hashMapOf("dateCreated" to month.startNextMonth),
            sort = dateCreateAscending()
    )

    /**
     * Same as entriesWithMoodOfMonth, scoped to the Feel's Item.
     */
    fun entriesWithFeelOfMonth(month: DateTimeMonth, feel: Feel) = QuerySpec(
            itemsOf = feel.toItem(),
            greaterThan = hashMapOf("mood" to 0, "dateCreated" to month.firstDay.millis - 1L),
            lessThan = hashMapOf("dateCreated" to month.startNextMonth),
            sort = dateCreateAscending()
    )

    /**
     * end is inclusive: the upper bound is the start of the day after end, so start equal to end
     * gives one full day.
     */
    fun timelineEntriesWithFeelOfInterval(start: DateTimeDate, end: DateTimeDate, feel: Feel) = QuerySpec(
            itemsOf = feel.toItem(),
            greaterThan = hashMapOf("mood" to 0, "dateCreated" to start.millis - 1L),
            lessThan = hashMapOf("dateCreated" to end.plusDays(1).millis),
            sort = dateCreateAscending()
    )

    /**
     * Same inclusive day range as timelineEntriesWithFeelOfInterval, with no owner and no mood
     * filter.
     */
    fun timelineOfInterval(start: DateTimeDate, end: DateTimeDate) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to start.millis - 1L),
            lessThan = hashMapOf("dateCreated" to end.plusDays(1).millis),
            sort = dateCreateAscending()
    )

    /**
     * Both bounds come from dateMidNight, of date and of the day after.
     */
    fun timelineForDate(date: DateTimeDate) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to date.dateMidNight.millis - 1L),
            lessThan = hashMapOf("dateCreated" to date.plusDays(1).dateMidNight.millis),
            sort = dateCreateAscending()
    )

    /**
     * The window runs from month.start minus one up to startNextMonth.
     */
    fun timelineForMonth(month: DateTimeMonth) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to month.start - 1L),
            lessThan = hashMapOf("dateCreated" to month.startNextMonth),
            sort = dateCreateAscending()
    )

    /**
     * Generic inclusive day range, optionally scoped to an owner when itemsOf is not null.
     */
    fun dateCreatedInterval(start: DateTimeDate, end: DateTimeDate, itemsOf: Item<*>? = null) = QuerySpec(
            itemsOf = itemsOf,
            greaterThan = hashMapOf("dateCreated" to start.millis - 1L),
            lessThan = hashMapOf("dateCreated" to end.plusDays(1).millis),
            sort = dateCreateAscending()
    )

    /**
     * Exact mood match through Mood.intValue, unlike the positive-mood filter in the month
     * queries.
     */
    fun timelineForIntervalWithMood(start: DateTimeDate, end: DateTimeDate, mood: Mood) = QuerySpec(
            greaterThan = hashMapOf("dateCreated" to start.millis - 1L),
            lessThan = hashMapOf("dateCreated" to end.plusDays(1).millis),
            equals = hashMapOf("mood" to mood.intValue),
            sort = dateCreateAscending()
    )

    fun allDetailItemsFavoritesFirst() = QuerySpec(
            sort = SortOption(arrayOf("favorite", "order", "dateCreated"), arrayOf(true, true, true))
    )

    /**
     * archived is kept out with notEquals true; isEnd is the only sort key here with a false flag.
     */
    fun unarchivedProgresses() = QuerySpec(
            notEquals = hashMapOf("archived" to true),
            sort = SortOption(arrayOf("favorite", "order", "isEnd", "dateCreated"), arrayOf(true, true, false, true))
    )

    fun unarchivedActivities() = QuerySpec(
            notEquals = hashMapOf("archived" to true),
            sort = SortOption(arrayOf("favorite", "order", "dateCreated"), arrayOf(true, true, true))
    )

    /**
     * One-day window on dateConsume, from date's millis minus one to the next day's start.
     */
    fun habitRecordsOfHabitForDate(habit: Habit, date: DateTimeDate) = QuerySpec(
            itemsOf = habit.toItem(),
            lessThan = hashMapOf("dateConsume" to date.plusDays(1).millis),
            greaterThan = hashMapOf("dateConsume" to date.millis - 1L)
    )

    /**
     * Half-open range: start is included through the minus one, and endExclusive is compared
     * directly.
     */
    fun habitRecordsOfHabitOfInterval(habit: Habit, start: DateTimeDate, endExclusive: DateTimeDate) = QuerySpec(
            itemsOf = habit.toItem(),
            lessThan = hashMapOf("dateConsume" to endExclusive.millis),
            greaterThan = hashMapOf("dateConsume" to start.millis - 1L)
    )

    /**
     * The habit is given by id, and the window is the whole month.
     */
    fun habitRecordsOfHabitOfMonth(habitId: String, month: DateTimeMonth) = QuerySpec(
            itemsOf = Item(HabitModel, habitId),
            lessThan = hashMapOf("dateConsume" to month.startNextMonth),
            greaterThan = hashMapOf("dateConsume" to month.start - 1L)
    )

    /**
     * No date filter; only the owner and a dateConsume sort with a true flag.
     */
    fun latestHabitRecordsOfHabit(habitId: String) = QuerySpec(
            itemsOf = Item(HabitModel, habitId),
            sort = SortOption(arrayOf("dateConsume"), arrayOf(true))
    )

    /**
     * Records marked outOfFixedSchedule are left out through notEquals true.
     */
    fun latestInScheduleHabitRecordsOfHabit(habit: Habit) = QuerySpec(
            itemsOf = habit.toItem(),
            notEquals = hashMapOf("outOfFixedSchedule" to true),
            sort = SortOption(arrayOf("dateConsume"), arrayOf(true))
    )

    fun successHabitRecordsForHabit(habit: Habit) = QuerySpec(
            itemsOf = habit.toItem(),
            equals = hashMapOf("success" to true)
    )

    /**
     * The upper bound is endInclusive.millis plus one, so a record stamped exactly at that instant
     * is kept, but later times on the same day fall outside, unlike the plusDays(1) bounds used
     * elsewhere.
     */
    fun successHabitRecordsForHabitWithInterval(habitId: String, start: DateTimeDate, endInclusive: DateTimeDate) = QuerySpec(
            itemsOf = Item(HabitModel, habitId),
            equals = hashMapOf("success" to true),
            lessThan = hashMapOf("dateConsume" to endInclusive.millis + 1L),
            greaterThan = hashMapOf("dateConsume" to start.millis - 1L)
    )

    /**
     * detailItem may be null; state must equal HabitState.OnGoing's integer value.
     */
    fun unfinishedHabits(detailItem: Item<out DetailItem>?) = QuerySpec(
            itemsOf = detailItem,
            equals = hashMapOf("state" to HabitState.OnGoing.intValue),
            sort = order()
    )

    /**
     * A habit applies to date when date.millis lies between dateStarted and dateEnded, both ends
     * included through the one-millisecond offsets.
     */
    fun habitsForDate(date: DateTimeDate) = QuerySpec(
            greaterThan = hashMapOf("dateEnded" to date.millis - 1L),
            lessThan = hashMapOf("dateStarted" to date.millis + 1L)
    )

    /**
     * Sorted by state then title, both with false flags.
     */
    fun allHabits() = QuerySpec(
            sort = SortOption(arrayOf("state", "title"), arrayOf(false, false))
    )

    /**
     * Only dateEnded is checked, against today's start minus one; dateStarted is ignored, so
     * habits that begin later also match.
     */
    fun onGoingHabits() = QuerySpec(
            greaterThan = hashMapOf("dateEnded" to DateTimeDate().millis - 1L)
    )

    /**
     * Today's reminders whose itemToOpen equals the habit's Item string.
     */
    fun reminderForHabitForToday(habit: Habit) = QuerySpec(
            equals = hashMapOf("itemToOpen" to habit.toItem().toString()),
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis - 1L),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
    )

    /**
     * Adds slotIndex to the equality map to narrow the match to one slot of the habit.
     */
    fun reminderForSlotOfHabitForToday(habit: Habit, slotIndex: Int) = QuerySpec(
            equals = hashMapOf("itemToOpen" to habit.toItem().toString(), "slotIndex" to slotIndex),
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis - 1L),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
    )

    /**
     * dateConsume must be below today's millis, so today's records are left out; sorted with a
     * true flag.
     */
    fun notSuccessSectionsOfHabitDescending(habitId: String) = QuerySpec(
            equals = hashMapOf("success" to false),
            itemsOf = Item(HabitModel, habitId),
            lessThan = hashMapOf("dateConsume" to DateTimeDate().millis),
            sort = SortOption(arrayOf("dateConsume"), arrayOf(true))
    )

    fun encrypted() = QuerySpec(
            equals = hashMapOf("encryption" to true)
    )

    /**
     * The counterpart of encrypted, matching encryption equal to false.
     */
    fun notEncrypted() = QuerySpec(
            equals = hashMapOf("encryption" to false)
    )
}
