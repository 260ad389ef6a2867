/*
 * Sealed root for every event the habit editor can fire.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.core.component.architecture.Event

sealed class EditHabitEvent: Event()
