/*
 * Open base type for calendar-screen events, extending Event.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.Event

open class CalendarEvent : Event()
