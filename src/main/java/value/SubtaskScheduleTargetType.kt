/*
 * A closed set of kinds a subtask schedule can target, one object per kind.
 */
package value

sealed class SubtaskScheduleTargetType {
    data object CalendarSession : SubtaskScheduleTargetType()
    data object HabitReminder : SubtaskScheduleTargetType()
    data object RegularReminder : SubtaskScheduleTargetType()
}
