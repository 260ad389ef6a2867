/*
 * Open base class for edit-habit events, a subtype of Event.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.Event

open class EditHabitEvent: Event()
