/*
 * Maps stored integer codes 1 to 3 to the three section states and back through intValue; an
 * unknown code is reported to the crash reporter and read as OnDue.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.android.crashReporter.CrashReporter

sealed class SectionState(val intValue: Int) {
    object OnDue: SectionState(1)
    object Done: SectionState(2)
    object Dismissed: SectionState(3)

    companion object {
        fun fromIntValue(intValue: Int): SectionState {
            return when (intValue) {
                1 -> OnDue
                2 -> Done
                3 -> Dismissed
                else -> {
                    CrashReporter.logException(IllegalArgumentException("section state value can't not be $intValue"))
                    OnDue
                }
            }
        }
    }
}
