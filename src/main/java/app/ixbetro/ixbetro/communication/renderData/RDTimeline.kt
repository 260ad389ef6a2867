/*
 * Models each kind of timeline row as a subclass of one sealed class, so a when over it can cover
 * every case without an else branch. Each subclass passes its own simple class name to the base,
 * so every instance carries a className string that names its kind.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTimeline(val className: String) {
    /**
     * Nullable for every kind: the converter leaves it null for Date, CommentUnderCommentable and
     * TodayHabitTracker rows.
     */
    abstract val timelineEntryId: String?

    data class Entry(val entry: RDUIEntry, override val timelineEntryId: String?) :
            RDTimeline(Entry::class.java.simpleName)

    data class Date(val text: String, val date: RDDateTimeDate, val habits: List<RDUIDateHabit>,
                    override val timelineEntryId: String?) : RDTimeline(Date::class.java.simpleName)

    data class Note(val note: RDUINote, val moodAndFeels: RDUIMoodAndFeels?,
                    override val timelineEntryId: String?)
        : RDTimeline(Note::class.java.simpleName)

    data class CommentUnderCommentable(val commentableTitle: String, val comment: RDUIComment,
                                       override val timelineEntryId: String?)
        : RDTimeline(CommentUnderCommentable::class.java.simpleName)

    data class TodoSection(val uiTodoSection: RDUITodoSection, override val timelineEntryId: String?)
        : RDTimeline(TodoSection::class.java.simpleName)

    data class TodayHabitTracker(val habits: List<RDUITodayHabit>, override val timelineEntryId: String?)
        : RDTimeline(TodayHabitTracker::class.java.simpleName)
}
