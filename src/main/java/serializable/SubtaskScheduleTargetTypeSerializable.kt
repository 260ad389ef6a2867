/*
 * Turns a stored integer code back into a schedule target type, matching against the same KClass
 * intValue codes that encoding uses.
 */
package serializable

import kotlinx.serialization.Serializable
import value.SubtaskScheduleTargetType
import value.SubtaskScheduleTargetType.CalendarSession
import value.SubtaskScheduleTargetType.HabitReminder
import value.SubtaskScheduleTargetType.RegularReminder

@Serializable
data class SubtaskScheduleTargetTypeSerializable(val type: Int) {
  /**
   * For example, 1 matches RegularReminder, and any code other than 0, 1 or 2 throws.
   */
  fun toSubtaskScheduleTargetType(): SubtaskScheduleTargetType = when (type) {
    CalendarSession::class.intValue -> CalendarSession
    RegularReminder::class.intValue -> RegularReminder
    HabitReminder::class.intValue -> HabitReminder
    else -> throw IllegalArgumentException("SubtaskScheduleTargetTypeSerializable: unknown type $type")
  }
}
