/*
 * Models one habit slot with an optional reminder time and converts it to and from text.
 */
package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.component.LocalTime

data class HabitSlot(
        val reminderTime: LocalTime? = null
) {
    companion object {
        const val NO_REMINDER = "noReminder"
        const val INDEX = "index:"
        const val SLOTS_SEPARATOR = "/**/"

        /**
         * Reverses toString: the NO_REMINDER marker gives a slot with no reminder, and any other
         * text goes to LocalTime.parse.
         */
        fun parse(string: String): HabitSlot {
            return if (string != NO_REMINDER) {
                val reminderTime = LocalTime.parse(string)
                HabitSlot(reminderTime)
            } else {
                HabitSlot()
            }
        }
    }

    override fun toString(): String {
        return reminderTime?.asString() ?: NO_REMINDER
    }
}
