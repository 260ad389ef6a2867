/*
 * Bundles one habit's render state for a month: the habit, records keyed by Int day-of-month, date
 * info, progress indicator and error. Paired Boolean flags mark which of these parts changed.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDHabitState(
    val habitId: String,
    val month: RDDateTimeMonth,
    val uiHabit: RDUIHabit?,
    val habitUpdated: Boolean,
    val dayOfMonthHabitRecordsOfMonth: Map<Int, RDUIHabitRecord>,
    val monthInfoUpdated: Boolean,
    val dateInfo: RDUIDateHabit?,
    val dateInfoUpdated: Boolean,
    val notifyReadyToFinish: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
