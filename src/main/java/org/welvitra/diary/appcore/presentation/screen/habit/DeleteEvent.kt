/*
 * Stateless habit event that the composer maps to HabitUseCase.Delete.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

object DeleteEvent: HabitEvent()
