/*
 * Sealed root event type for the progress cards screen.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.appcore.architecture.Event

sealed class ProgressCardsScreenEvent : Event() {
}
