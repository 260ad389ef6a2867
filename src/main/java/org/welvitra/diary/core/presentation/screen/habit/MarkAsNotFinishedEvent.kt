/*
 * Stateless singleton HabitEvent that is reused everywhere and carries no payload.
 */
package org.welvitra.diary.core.presentation.screen.habit

object MarkAsNotFinishedEvent: HabitEvent()
