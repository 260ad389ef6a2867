/*
 * Sealed root for calendar events, so a when over them must cover every subclass.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.architecture.Event

sealed class CalendarEvent: Event()
