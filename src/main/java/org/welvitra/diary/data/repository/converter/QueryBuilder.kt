/*
 * Builds query descriptors (ItemsInfo or EntriesInfo) for repository lookups. Each function fills
 * maps from stored field names to values for equal, not-equal, greater-than and less-than
 * conditions, and may scope the query to a parent with itemsOf or order it with sortOption.
 * Nothing is shared between calls. Time bounds are read from the clock each time a function runs,
 * so a descriptor built just before midnight keeps the old day's window. Fields are named by
 * string, so renaming a stored field needs the same change here.
 */
package org.welvitra.diary.data.repository.converter

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.time.DateTimeMonth
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.entity.EntryType
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.screen.base.BaseModel
import org.joda.time.DateTime

object QueryBuilder {
    /**
     * The date is matched as the text of date.stringShort, so it only finds sections whose
     * dateConsumeChar was stored in that same short format.
     */
    fun sectionsOfTodoConsumedAtDate(todoId: String, date: DateTimeDate) = ItemsInfo (
            itemsOf = ItemParcelable("todos", todoId),
            equals = hashMapOf("dateConsumeChar" to date.stringShort)
    )
    fun onDueSectionOfTodo(todoId: String): ItemsInfo =
            ItemsInfo (
                    itemsOf = ItemParcelable("todos", todoId),
                    equals = hashMapOf("state" to SectionState.OnDue.intValue)
            )

    /**
     * Adding 1 puts the bound one millisecond after today's start, so an intervalEnd exactly at
     * today's start still falls below it.
     */
    fun onDueSectionThatIntervalEndBeforeToday() = ItemsInfo(
            equals = hashMapOf("state" to SectionState.OnDue.intValue),
            lessThan = hashMapOf("intervalEnd" to DateTimeDate.today().millis + 1)
    )

    fun unfinishedRepeatableTodos(): ItemsInfo {
        return ItemsInfo(
                equals = hashMapOf("isEnd" to false,
                        "type" to TodoType.Repeatable.intValue)
        )
    }

    /**
     * The window runs from the start of the current DateTimeMonth to the start of the next month,
     * so it covers one calendar month.
     */
    fun oneTimeTodosCreatedThisMonth(): ItemsInfo {
        return ItemsInfo(
                equals = hashMapOf("type" to TodoType.OneTime.intValue),
                greaterThan = hashMapOf("dateCreated" to DateTimeMonth().start),
                lessThan = hashMapOf("dateCreated" to DateTimeMonth().startNextMonth)
        )
    }

    fun reminderForRemoveAdsForToday(): ItemsInfo {
        return ItemsInfo(
                // reminder type of the remove-ads reminder
                equals = hashMapOf("type" to 2),
                greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
                lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
        )
    }

    fun remindersOfTypeToday(reminderType: ReminderType): ItemsInfo {
        return ItemsInfo(
                equals = hashMapOf("type" to reminderType.intValue),
                greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
                lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
        )
    }

    /**
     * Unlike the two functions above, this has no type filter, so reminders of every type inside
     * the day window match.
     */
    fun remindersForToday(): ItemsInfo {
        return ItemsInfo(
                greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
                lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
        )
    }

    /**
     * Morning and evening split the day at dateMidNight plus 12 hours and share that bound, one as
     * upper limit and one as lower.
     */
    fun reminderForTodayMorning() = ItemsInfo (
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().millis),
            lessThan = hashMapOf("reminderTime" to DateTimeDate().dateMidNight.plusHours(12).millis)
    )

    fun reminderForTodayEvening() = ItemsInfo (
            greaterThan = hashMapOf("reminderTime" to DateTimeDate().dateMidNight.plusHours(12).millis),
            lessThan = hashMapOf("reminderTime" to DateTimeDate.tomorrow().millis)
    )

    fun itemsOutDated(): ItemsInfo {
        // The cutoff is the current instant minus 14 days, not a day boundary: run at 15:00, it
        // matches items last changed before 15:00 fourteen days earlier.
        val twoWeeksAgo = DateTime().plusWeeks(-2)
        return ItemsInfo (lessThan = hashMapOf("dateLastChanged" to twoWeeksAgo.millis),
                sortOption = SortOption(arrayOf("dateLastChanged"), arrayOf(false)))
    }

    /**
     * For noOfYearsAgo = 1 this shows today's calendar date one year back, leaving out
     * CheckToFinishTodoSection entries. The lower bound sits one millisecond before that day's
     * millis.
     */
    fun entriesThisDayYearsAgo(noOfYearsAgo: Int): EntriesInfo {
        val thisDate = DateTimeDate().plusYears(-noOfYearsAgo)
        return EntriesInfo(
                notEquals = hashMapOf("type" to EntryType.CheckToFinishTodoSection.intValue),
                greaterThan = hashMapOf("dateCreated" to thisDate.millis - 1),
                lessThan = hashMapOf("dateCreated" to thisDate.endDay)
        )
    }

    /**
     * Same window as entriesThisDayYearsAgo but shifted by months. Here the lower bound is the
     * day's millis itself, without subtracting 1.
     */
    fun entriesThisDayMonthsAgo(noOfMonthAgo: Int): EntriesInfo {
        val thisDate = DateTimeDate().plusMonths(-noOfMonthAgo)
        return EntriesInfo(
                notEquals = hashMapOf("type" to EntryType.CheckToFinishTodoSection.intValue),
                greaterThan = hashMapOf("dateCreated" to thisDate.millis),
                lessThan = hashMapOf("dateCreated" to thisDate.endDay)
        )
    }

    fun waitingForWifiPhotos(): ItemsInfo {
        return ItemsInfo(
                // sync state 1: waiting for Wi-Fi
                equals = hashMapOf("isSync" to false, "syncState" to 1)
        )
    }

    fun waitingForDrivePhotos(): ItemsInfo {
        return ItemsInfo(
                // sync state 2: waiting for Drive
                equals = hashMapOf("isSync" to false, "syncState" to 2)
        )
    }

    /**
     * The value is a list holding both waiting states, not a single number, so both are excluded
     * under one syncState key.
     */
    fun failedToSyncPhotos(): ItemsInfo {
        return ItemsInfo(
                equals = hashMapOf("isSync" to false),
                // sync states 1 and 2 are the two waiting states above
                notEquals = hashMapOf("syncState" to arrayListOf(1, 2))
        )
    }

    fun photosOfItem(item: BaseModel): ItemsInfo {
        // ItemParcelable.fromLocalItem scopes the query to photos of that item, which are then
        // sorted by SortOption.dateCreateAscending().
        val parcelable = ItemParcelable.fromLocalItem(item)
        return ItemsInfo(
                itemsOf = parcelable,
                sortOption = SortOption.dateCreateAscending()
        )
    }
}
