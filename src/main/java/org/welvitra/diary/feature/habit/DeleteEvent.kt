/*
 * Singleton habit event that the composer turns into HabitUseCase.Delete.
 */
package org.welvitra.diary.feature.habit

object DeleteEvent: HabitEvent()
