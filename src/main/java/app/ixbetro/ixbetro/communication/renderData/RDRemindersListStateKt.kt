/*
 * Copies the reminders list flags positionally into RDRemindersListState, converting a non-null
 * error through toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListViewState

fun RemindersListViewState.toRD() = RDRemindersListState(
    renderContent,
    finished,
    progressIndicatorShown,
    progressIndicatorVisibilityChanged,
    error?.toRD()
)
