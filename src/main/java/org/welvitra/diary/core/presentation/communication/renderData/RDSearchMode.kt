/*
 * Render-side search modes as singleton objects, so code can match them by identity without an is
 * check.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSearchMode {
    object Default: RDSearchMode()
    object DetailItems: RDSearchMode()
    object Notes: RDSearchMode()
    object Entries: RDSearchMode()
    object Habits: RDSearchMode()
    object Templates: RDSearchMode()
    object Tasks: RDSearchMode()
    object CalendarSessions: RDSearchMode()
}
