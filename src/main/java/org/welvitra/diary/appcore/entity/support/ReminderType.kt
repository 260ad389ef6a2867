/*
 * Closed set of reminder kinds, each a singleton with an integer code and a flag for exact timing.
 * fromIntValue turns a stored code back into its object through the companion constants, so a code
 * read back from intValue gives the same object only while each constant equals its object's
 * constructor argument.
 */
package org.welvitra.diary.appcore.entity.support

sealed class ReminderType(val intValue: Int, val timeExact: Boolean = false) {
    object QuestionOfTheDay : ReminderType(1)
    object RemoveAdsChallenge : ReminderType(2)
    object TodosOfTheDay : ReminderType(3)
    object UpdateEntriesCollection : ReminderType(4)
    object Flashback : ReminderType(5)
    object ToWriteOfTheDay : ReminderType(6)
    /**
     * Entity and HabitTracker are the only kinds with timeExact set to true.
     */
    object Entity : ReminderType(7, true)
    object HabitTracker : ReminderType(8, true)
    object WeeklyStatistics : ReminderType(9)
    object MonthlyStatistics : ReminderType(10)
    /**
     * No kind uses 11 or 12, so the codes jump from 10 to 13.
     */
    object ScheduledItem : ReminderType(13)
    object ScheduledItemSubTask : ReminderType(14)
    object TimerSessionDone : ReminderType(15)
    object TimerBreakOver : ReminderType(16)

    companion object {
        /**
         * Unknown codes such as 0, 11 or 17 return null rather than throwing, while 13 returns
         * ScheduledItem.
         */
        fun fromIntValue(intValue: Int): ReminderType? {
            return when(intValue) {
                QUESTION_OF_THE_DAY -> QuestionOfTheDay
                REMOVE_ADS_CHALLENGE -> RemoveAdsChallenge
                TASKS_OF_THE_DAY -> TodosOfTheDay
                UPDATE_ENTRIES_COLLECTION -> UpdateEntriesCollection
                FLASHBACK -> Flashback
                TO_WRITE_OF_THE_DAY -> ToWriteOfTheDay
                ENTITY -> Entity
                HABIT_TRACKER -> HabitTracker
                WEEKLY_STATISTICS -> WeeklyStatistics
                MONTHLY_STATISTICS -> MonthlyStatistics
                SCHEDULED_ITEM -> ScheduledItem
                SCHEDULED_DATE_ITEM_SUB_TASK -> ScheduledItemSubTask
                TIMER_SESSION_DONE -> TimerSessionDone
                TIMER_BREAK_OVER -> TimerBreakOver
                else -> null
            }
        }
        /**
         * Each constant must equal the intValue given to the matching object above, or
         * fromIntValue returns the wrong kind.
         */
        const val QUESTION_OF_THE_DAY = 1
        const val REMOVE_ADS_CHALLENGE = 2
        const val TASKS_OF_THE_DAY = 3
        const val UPDATE_ENTRIES_COLLECTION = 4
        const val FLASHBACK = 5
        const val TO_WRITE_OF_THE_DAY = 6
        const val ENTITY = 7
        const val HABIT_TRACKER = 8
        const val WEEKLY_STATISTICS = 9
        const val MONTHLY_STATISTICS = 10
        const val SCHEDULED_ITEM = 13
        const val SCHEDULED_DATE_ITEM_SUB_TASK = 14
        const val TIMER_SESSION_DONE = 15
        const val TIMER_BREAK_OVER = 16
    }
}
