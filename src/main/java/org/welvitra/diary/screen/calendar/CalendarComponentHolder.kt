/*
 * Holder typed to keep the calendar coordinator together with its Dagger component.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.ComponentHolder

class CalendarComponentHolder: ComponentHolder<CalendarCoordinator, CalendarComponent>()
