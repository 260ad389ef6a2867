/*
 * Serializable user event that names a habit and a date; toUseCase turns it into a
 * HabitUseCase.ScheduleHabit.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.kodein.di.DirectDI
import serializable.DateTimeDateSerializable
import utils.getRepositories

@Serializable
data class ScheduleHabitEvent(
        val habit: String,
        val date: DateTimeDateSerializable,
): UserEvent() {
    override fun toUseCase(injector: DirectDI): HabitUseCase.ScheduleHabit {
        // The date is converted out of its serializable form, and the repositories come from the
        // injector.
        return HabitUseCase.ScheduleHabit(habit, date.toDateTimeDate(), injector.getRepositories())
    }
}
