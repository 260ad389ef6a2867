/*
 * Stateless habit event that HabitEventComposer maps to HabitUseCase.ClearPause.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

object ClearPauseEvent: HabitEvent()
