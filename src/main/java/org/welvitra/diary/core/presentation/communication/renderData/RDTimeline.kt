/*
 * Defines the render-data items of a timeline as a closed set of variants, each carrying its
 * converted UI payload and an optional timeline entry id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import app.ixbetro.ixbetro.communication.renderData.RDUIEntry

/**
 * className is a fixed string that each subclass passes in, and it equals that variant's own name.
 */
sealed class RDTimeline(val className: String) {
    /**
     * Nullable, so a variant may carry no entry id.
     */
    abstract val timelineEntryId: String?

    data class Entry(val entry: RDUIEntry, override val timelineEntryId: String?) : RDTimeline("Entry")
    data class Date(val text: String, val date: RDDateTimeDate, val habits: List<RDUIDateHabit>, override val timelineEntryId: String?) : RDTimeline("Date")
    data class Note(val note: RDUINote, val moodAndFeels: RDUIMoodAndFeels?, override val timelineEntryId: String?) : RDTimeline("Note")
    data class CommentUnderCommentable(val commentableTitle: String, val comment: RDUIComment, override val timelineEntryId: String?) : RDTimeline("CommentUnderCommentable")
    data class TodoSection(val uiTodoSection: RDUITodoSection, override val timelineEntryId: String?) : RDTimeline("TodoSection")
    data class TodayHabitTracker(
            val habits: List<RDUITodayHabit>,
            override val timelineEntryId: String?
    ) : RDTimeline("TodayHabitTracker")
}
