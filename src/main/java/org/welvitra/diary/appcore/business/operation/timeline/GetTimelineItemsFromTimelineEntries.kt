package org.welvitra.diary.appcore.business.operation.timeline

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer
import org.welvitra.diary.appcore.business.operation.habit.GetUIDateHabitFromHabitRecord
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.EntryType
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNote
import org.welvitra.diary.core.data.getTodoSection
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.extensionFunction.isTheSameDay
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

/**
 * Expands timelineEntries into Timeline items; entriesOnly skips comments and Date headers.
 */
data class GetTimelineItemsFromTimelineEntries(
        val timelineEntries: List<Entry>,
        val repositories: Repositories,
        val entriesOnly: Boolean = false
) : Operation {
    private fun first2PhotoWithLocalFile(entry: Entry): Single<Pair<List<UIPhoto>, Int>> {
        // The entry must implement HasPhoto, otherwise the cast throws; with 5 photos the result
        // is (2 UI photos, 5).
        return GetPhotoEntitiesForContainer(entry as HasPhoto, repositories).run()
                .map { photoEntites ->
                    photoEntites.take(2).map {
                        it.toUI(repositories)
                    } to photoEntites.size
                }
    }

    private fun firstOfADay(index: Int, entry: Entry, entries: List<Entry>): Boolean {
        // Index 0 always opens a day; later entries open one only when their day differs from the
        // previous entry's day.
        return if (index == 0) {
            true
        } else {
            val previous = entries[index - 1]
            !entry.dateCreated.isTheSameDay(previous.dateCreated)
        }
    }
    private fun getComments(commentable: Commentable): Single<List<Timeline.CommentUnderCommentable>> {
        // Wraps every comment of the given commentable as a CommentUnderCommentable item, in query
        // order.
        return repositories.comments.queryDeprecated(QueryBuilder.commentsOfCommentable(commentable)).map { comments ->
            comments.map { Timeline.CommentUnderCommentable(it.toUI(repositories)) }
        }
    }
    private fun getTimelineItem(entry: Entry): Single<List<Timeline>> {
        return when (entry.type) {
            EntryType.Normal ,EntryType.ToWrite -> {
                zip(first2PhotoWithLocalFile(entry).map { Timeline.Entry(entry.toUI(repositories)) },
                        if (entriesOnly) singleOf(listOf()) else getComments(entry as Commentable)) { t1, t2 -> listOf(t1)+t2 }
            }
            EntryType.TimelineItem -> {
                when {
                    entry.todoSection != null -> repositories.getTodoSection(entry.todoSection!!).flatMapSingle { getTimelineItems(it, entry) }.asSingle(listOf())
                    entry.note != null -> {
                        repositories.getNote(entry.note!!).flatMapSingle { getTimelineItems(it, entry) }.asSingle(listOf())
                    }
                    else -> singleOf(listOf())
                }
            }
        }
    }

    private fun getTimelineItems(note: Note?, entry: Entry): Single<List<Timeline>> {
        // A null note yields no items, so the entry disappears from the timeline.
        return if (note == null)
            singleOf(listOf())
        else
            getComments(note).map {
                listOf(Timeline.Note(note.toUI(repositories), entry)) + it
            }
    }

    private fun getTimelineItems(todoSection: TodoSection?, entry: Entry): Single<List<Timeline>> {
        return if (todoSection == null)
            singleOf(listOf())
        else
            getComments(todoSection).map {
                listOf(Timeline.TodoSection(todoSection.toUI(repositories), entry)) + it
            }
    }

    private fun loadHabitsForTheDay(allEntries: List<Entry>, dateStartIndex: Int): Single<List<Timeline>> {
        val dayEntries = allEntries[dateStartIndex].dateCreated
        val date = dayEntries.toDateTimeDate()

        // Today's header always has an empty habit list; habits are loaded only for past days.
        return if (date.isToday) {
            singleOf(listOf(Timeline.Date(date, listOf())))
        } else {
            val dateEntries = mutableListOf<Entry>()
            // Collects the run of same-day entries starting at dateStartIndex and stops at the
            // first entry from another day.
            for (entry in allEntries.subList(dateStartIndex, allEntries.size)) {
                if (entry.dateCreated.isTheSameDay(dayEntries)) {
                    dateEntries.add(entry)
                } else {
                    break
                }
            }
            val timelineItemCreatedHabitRecord = dateEntries.filter { it.timelineItem?.model == HabitRecordModel }
            // Groups habit-record entries by the record item they point to, so two entries for one
            // record form a single group.
            timelineItemCreatedHabitRecord.groupBy { it.timelineItem!! }.toList().toIterableObservable().flatMapMaybe { (timelineItem: Item<TimelineItem>, entrieses: List<Entry>) ->
                // Only the last entry of a habit record is kept, the duplicates are deleted
                if (entrieses.size > 1) {
                    // For a group [A, B, C], A and B are deleted and C is kept; the kept entry is
                    // not used further, because the habit is looked up by the record item's id.
                    entrieses.dropLast(1).toIterableObservable().flatMapCompletable {
                        loge{"GetTimelineItemsFromTimelineEntries loadHabitsForTheDay: delete: " + it.id}
                        repositories.entries.delete(it.id)
                    }
                            .asSingle(entrieses.last())
                } else {
                    singleOf(entrieses.first())
                }.flatMapMaybe { GetUIDateHabitFromHabitRecord(timelineItem.id, repositories).run() }
            }.toList().map { habitTrackerView ->
                listOf(Timeline.Date(date, habitTrackerView.sortedByDescending { it.habit.entity.order }))
            }
        }
    }
    private fun removeTheFirstDateIfEmpty(timelinesExceptNoTodayHabitTracker: List<Timeline>): List<Timeline> {
        // When the item at index 1 is also a Date, the item at index 0 is removed; for example, a
        // day header directly followed by the next day's header loses the first one.
        return if (((timelinesExceptNoTodayHabitTracker.getOrNull(1) is Timeline.Date))) timelinesExceptNoTodayHabitTracker.toMutableList().also { it.removeAt(0) } else timelinesExceptNoTodayHabitTracker
    }
    fun run(): Single<List<Timeline>> {
        // Each entry's items, with its day header placed first when it opens a day, are collected
        // as separate lists and then flattened into one list.
        return timelineEntries.withIndex().toIterableObservable().flatMapSingle { (index, entry) ->
            getTimelineItem(entry).flatMap {
                if (!entriesOnly && firstOfADay(
                                index, entry,
                                timelineEntries
                        )
                ) {
                    loadHabitsForTheDay(timelineEntries, index).map { habits ->
                        habits + it
                    }
                } else {
                    singleOf(it)
                }
            }
        }.toList().map { timelines ->
            timelines.flatMapTo(mutableListOf()) { it }
        }.map { removeTheFirstDateIfEmpty(it) }
    }

}
