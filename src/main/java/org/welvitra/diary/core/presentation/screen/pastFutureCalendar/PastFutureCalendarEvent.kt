/*
 * Sealed base of this screen's events, so the composer's when needs no else branch.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import org.welvitra.diary.core.component.architecture.Event

sealed class PastFutureCalendarEvent: Event() {

}
