/*
 * Maps the older task states to integer codes and back, and decodes unrecognized codes to a state
 * instead of failing.
 */
package entity.support

sealed class LegacyTaskState(val intValue: Int) {
    object NeedScheduleBase: LegacyTaskState(NEED_SCHEDULE_BASE)
    object Repeating: LegacyTaskState(REPEATING)
    object DoneScheduling: LegacyTaskState(DONE_SCHEDULING)
    object Backlog: LegacyTaskState(BACKLOG)

    companion object {
        fun defaultValue() : LegacyTaskState {
            return NeedScheduleBase
        }

        /**
         * Null gives NeedScheduleBase, but an unknown non-null code gives Backlog, so null and 9
         * decode to different states.
         */
        fun fromIntValueOrDefault(intValue: Int?): LegacyTaskState {
            return intValue?.let { fromIntValue(it) } ?: defaultValue()
        }

        fun fromIntValue(intValue: Int): LegacyTaskState {
            return when (intValue) {
                NEED_SCHEDULE_BASE -> NeedScheduleBase
                REPEATING -> Repeating
                DONE_SCHEDULING -> DoneScheduling
                BACKLOG -> Backlog
                else -> Backlog //unknown values fall back to backlog
            }
        }

        /**
         * Only codes 0 to 3 decode to their own state; every other int becomes Backlog.
         */
        const val NEED_SCHEDULE_BASE = 0
        const val REPEATING = 1
        const val DONE_SCHEDULING = 2
        const val BACKLOG = 3
    }
}
