/*
 * Closed set of singleton choices for handling an item once it is overdue.
 */
package component.schedule

sealed class OverduePolicy {
    data object SpanToUntilDone: OverduePolicy()
    data object MoveToToday: OverduePolicy()
    data object Delete: OverduePolicy()
    data object MarkAsDone: OverduePolicy()
    data object MarkAsDismissed: OverduePolicy()
    data object EndingDateToToday: OverduePolicy()
}
