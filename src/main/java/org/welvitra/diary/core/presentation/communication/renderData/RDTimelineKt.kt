/*
 * Converts domain timeline items into their render-data variants, one branch per kind, converting
 * each nested payload with its own toRD or toRDUI function.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import app.ixbetro.ixbetro.communication.renderData.toRDUIEntry
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.core.extensionFunction.formatSimpleDateWithYear

/**
 * Date, CommentUnderCommentable and TodayHabitTracker pass null as the entry id instead of
 * timelineId, a missing commentable title becomes an empty string, and the Date text comes from
 * formatSimpleDateWithYear(false).
 */
fun Timeline.toRD(): RDTimeline = when(this) {
    is Timeline.Entry -> RDTimeline.Entry(uiEntry.toRDUIEntry(), timelineId)
    is Timeline.Date -> RDTimeline.Date(
            date.formatSimpleDateWithYear(false),
            date.toRD(),
            uiDateHabits.map { it.toRD() },
            null
            )
    is Timeline.Note -> RDTimeline.Note(
            uiNote.toRDUINote(),
            note.moodAndFeels?.toRDUIMoodAndFeel(),
            timelineId
    )
    is Timeline.CommentUnderCommentable -> RDTimeline.CommentUnderCommentable(
            commentableTitleToDisplay?:"",
            comment.toRDUIComment(),
            null
    )
    is Timeline.TodoSection -> RDTimeline.TodoSection(todoSection.toRDUITodoSection(), timelineId)
    is Timeline.TodayHabitTracker -> RDTimeline.TodayHabitTracker(UITodayHabits.map { it.toRD() }, null)
}
