/*
 * Encodes each schedule target type as a wrapped integer code, taken from a KClass extension that
 * the decoder also reads.
 */
package serializable

import kotlin.reflect.KClass
import value.SubtaskScheduleTargetType
import value.SubtaskScheduleTargetType.CalendarSession
import value.SubtaskScheduleTargetType.HabitReminder
import value.SubtaskScheduleTargetType.RegularReminder

/**
 * The when has no else branch, so every subtype of SubtaskScheduleTargetType must have a branch
 * here for this to compile.
 */
fun SubtaskScheduleTargetType.toSerializable(): SubtaskScheduleTargetTypeSerializable = when (this) {
  is CalendarSession -> SubtaskScheduleTargetTypeSerializable(CalendarSession::class.intValue)
  is RegularReminder -> SubtaskScheduleTargetTypeSerializable(RegularReminder::class.intValue)
  is HabitReminder -> SubtaskScheduleTargetTypeSerializable(HabitReminder::class.intValue)
}

// Integer code stored in the serialized form for each target type.
val <T : SubtaskScheduleTargetType> KClass<T>.intValue: Int
  get() = when (this) {
    // Only this number is persisted, so changing a code makes data already stored decode as a
    // different type or fail.
    CalendarSession::class -> 0
    RegularReminder::class -> 1
    HabitReminder::class -> 2
    else -> throw IllegalArgumentException("SubtaskScheduleTargetType.intValue: unknown class $this")
  }
