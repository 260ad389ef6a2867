/*
 * Maps each domain Timeline case to its matching RDTimeline subclass, converting nested values
 * through their own extension functions, while JvmName fixes the Java-visible name of the
 * generated class.
 */
@file:JvmName("RDTimelineKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.core.extensionFunction.formatSimpleDateWithYear

/**
 * A missing commentable title becomes an empty string instead of null, and habit lists are mapped
 * item by item, keeping their order.
 */
fun Timeline.toRD(): RDTimeline = when(this) {
    is Timeline.Entry -> RDTimeline.Entry(this.uiEntry.toRDUIEntry(), this.timelineId)
    is Timeline.Date -> RDTimeline.Date(this.date.formatSimpleDateWithYear(false),
            this.date.toRD(),
            this.uiDateHabits.map { it.toRD() }, null
    )
    is Timeline.Note -> RDTimeline.Note(this.uiNote.toRDUINote(),
            this.note.moodAndFeels?.toRDUIMoodAndFeel(), this.timelineId)
    is Timeline.CommentUnderCommentable -> RDTimeline.CommentUnderCommentable(this.commentableTitleToDisplay ?: "",
            this.comment.toRDUIComment(), null)
    is Timeline.TodoSection -> RDTimeline.TodoSection(this.todoSection.toRDUITodoSection(), this.timelineId)
    is Timeline.TodayHabitTracker -> RDTimeline.TodayHabitTracker(this.UITodayHabits.map { it.toRD() }, null)
}
