/*
 * Converts each habit schedule kind into one flat serializable record, tagged with a type code
 * from 0 to 3. Every kind supplies its start date, end policy and converted slots. Each kind sets
 * only its own extra fields and leaves the rest of the record unset.
 */
@file:JvmName("HabitScheduleSerializableKt")

package serializable

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

fun HabitSchedule.toSerializable(): HabitScheduleSerializable {
    return when(this) {
        is HabitSchedule.EveryNumberOfDays -> HabitScheduleSerializable(
            type = 0,
            dateStart = this.dateStart.toSerializable(),
            endPolicy = endPolicy.toSerializable(),
            slots = slots.map { it.toSerializable() },
            numberOfDays = numberOfDays
        )
        is HabitSchedule.DaysOfTheWeek -> HabitScheduleSerializable(
            type = 1,
            dateStart = dateStart.toSerializable(),
            endPolicy = endPolicy.toSerializable(),
            slots = slots.map { it.toSerializable() },
            weekDays = weekDays.map { it.toSerializable() }
        )
        is HabitSchedule.NumberOfDaysPerPeriod -> HabitScheduleSerializable(
            type = 2,
            dateStart = dateStart.toSerializable(),
            endPolicy = endPolicy.toSerializable(),
            slots = slots.map { it.toSerializable() },
            numberOfDays = numberOfDays,
            periodType = periodType.toSerializable(),
            startDateOffset = startDateOffset,
            interval = interval
        )
        is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> HabitScheduleSerializable(
            type = 3,
            dateStart = dateStart.toSerializable(),
            endPolicy = endPolicy.toSerializable(),
            slots = slots.map { it.toSerializable() },
            numberOfDays = numberOfDays
        )
    }
}
