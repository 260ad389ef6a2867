package org.welvitra.diary.appcore.entity.support

import entity.support.UIItem
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.support.UIComment
import org.welvitra.diary.core.entity.support.UIEntry
import org.welvitra.diary.core.entity.support.UINote
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.entity.support.UITodoSection

sealed class Timeline(
        val timelineId: String
) {
    /**
     * The id is the wrapped entry's own id.
     */
    data class Entry(val uiEntry: UIEntry) : Timeline(uiEntry.entity.id) {
        val entry: org.welvitra.diary.appcore.entity.Entry get() = uiEntry.entity
    }
    data class Date(val date: DateTimeDate, val uiDateHabits: List<UIDateHabit>) : Timeline(date.stringISO)
    /**
     * The id comes from the separate timeline entry, not from the note.
     */
    data class Note(val uiNote: UINote, val timelineEntry: org.welvitra.diary.appcore.entity.Entry) : Timeline(timelineEntry.id) {
        val note: org.welvitra.diary.appcore.entity.Note get() = uiNote.entity
        val onDueItems: List<UIItem<NoteItem>> get() = uiNote.onDueItems
        val photos: List<UIPhoto> get() = uiNote.photos
    }
    /**
     * The prefix keeps this id distinct from a bare comment id.
     */
    data class CommentUnderCommentable(val comment: UIComment, val commentableTitleToDisplay: String? = null) : Timeline("CommentUnder: ${comment.entity.id}")
    data class TodoSection(val todoSection: UITodoSection, val timelineEntry: org.welvitra.diary.appcore.entity.Entry) : Timeline(timelineEntry.id)
    /**
     * This is a fixed id, so every tracker instance shares the same timelineId.
     */
    data class TodayHabitTracker(val UITodayHabits: List<UITodayHabit>) : Timeline("todayUiHabits")
}
