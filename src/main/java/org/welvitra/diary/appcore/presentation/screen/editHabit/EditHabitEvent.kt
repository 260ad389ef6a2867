/*
 * Sealed Event base, so when-expressions over its subclasses can be exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Event

sealed class EditHabitEvent: Event()
