/*
 * Classifies calendar pins as Anticipated or Persisted, either Auto or Custom. Each kind carries a
 * stored Int code that fromIntValue maps back to the object.
 */
package entity.support.calendarPin

sealed class CalendarPinType(val intValue: Int) {
    object Anticipated: CalendarPinType(ANTICIPATED)
    sealed class Persisted(intValue: Int): CalendarPinType(intValue) {
        object Auto: Persisted(PERSISTED_AUTO)
        object Custom: Persisted(PERSISTED_CUSTOM)
    }

    //int value must be unique
    companion object {
        const val ANTICIPATED = 2
        const val PERSISTED_AUTO = 0
        const val PERSISTED_CUSTOM = 1


        /**
         * Unlike CalendarItemState, an unknown code returns null instead of throwing, so callers
         * must handle null.
         */
        fun fromIntValue(intValue: Int): CalendarPinType? {
            return when (intValue) {
                ANTICIPATED -> Anticipated
                PERSISTED_AUTO -> Persisted.Auto
                PERSISTED_CUSTOM -> Persisted.Custom
                else -> null
            }
        }
    }
}
