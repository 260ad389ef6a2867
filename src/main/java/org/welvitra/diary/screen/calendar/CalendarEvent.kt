/*
 * Open base type that calendar screen events extend.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.Event

open class CalendarEvent: Event()
