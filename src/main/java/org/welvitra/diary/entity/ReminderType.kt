/*
 * Lists the reminder kinds with integer codes for storage and works out when a reminder of each
 * kind should next fire. fromIntValue decodes a stored code, and calculateReminderTime picks
 * today's fixed slot for the kind.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.joda.time.DateTime

sealed class ReminderType(val intValue: Int) {
    object QuestionOfTheDay: ReminderType(QUESTION_OF_THE_DAY)
    object RemoveAdsChallenge: ReminderType(REMOVE_ADS_CHALLENGE)
    object TodosOfTheDay: ReminderType(TODOS_OF_THE_DAY)
    object ToWriteOfTheDay: ReminderType(TO_WRITE_OF_THE_DAY)
    object UpdateEntriesCollection: ReminderType(UPDATE_ENTRIES_COLLECTION)
    object Flashback: ReminderType(FLASHBACK)

    companion object {
        /**
         * Codes outside 1 to 6 throw IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int): ReminderType = when(intValue) {
            QUESTION_OF_THE_DAY -> QuestionOfTheDay
            REMOVE_ADS_CHALLENGE -> RemoveAdsChallenge
            TODOS_OF_THE_DAY -> TodosOfTheDay
            UPDATE_ENTRIES_COLLECTION -> UpdateEntriesCollection
            FLASHBACK -> Flashback
            TO_WRITE_OF_THE_DAY -> ToWriteOfTheDay
            else -> throw IllegalArgumentException("reminder type = $intValue")
        }
        const val QUESTION_OF_THE_DAY = 1
        const val REMOVE_ADS_CHALLENGE = 2
        const val TODOS_OF_THE_DAY = 3
        const val UPDATE_ENTRIES_COLLECTION = 4
        const val FLASHBACK = 5
        const val TO_WRITE_OF_THE_DAY = 6
    }

    fun calculateReminderTime(): Long {
        return if (this == TodosOfTheDay) {
            //6:00 AM
            DateTime().withTime(6, 0, 0, 0).millis.takeIf { it > currentTime() }
                    ?: DateTime().plusMinutes(1).millis
        } else {
            //8:30 PM
            DateTime().withTime(20, 30, 0, 0).millis.takeIf { it > currentTime() }
                    ?: DateTime().plusMinutes(1).millis
        }
    }
}
