/*
 * Specializes InjectorHolder for the calendar screen, pairing CalendarCoordinator with the
 * CalendarInjector component type.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator

class CalendarInjectorHolder: InjectorHolder<CalendarCoordinator, CalendarInjector>()
