/*
 * Reads the title from the stored task or from the repeat info.
 */
package entity.support.dateScheduler

val TaskOfCalendarSession.title: String get() = when (this) {
    is TaskOfCalendarSession.Persist -> task.title
    is TaskOfCalendarSession.Anticipated -> info.title
}
