/*
 * Tracks a 21-day challenge from dateStart: results maps 1-based day ordinals to entries, today's
 * ordinal counts whole days since the start's midnight, and failure compares the entry count with
 * the days already due.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge

import org.welvitra.diary.appcore.component.DateTimeDate
import org.joda.time.Interval

data class RemoveAdsProgress(
    var dateStart: DateTimeDate,
    var results: HashMap<Int, Any> // true for completed days
) {
    val progress: Int get() = results.keys.size
    val dateEnd: DateTimeDate get() = dateStart.plusDays(20)

    val ordinalOfToday: Int get () {
        val interval = Interval(dateStart.dateMidNight,DateTimeDate().dateMidNight)
        val days= interval.toDuration().standardDays
        // A start of yesterday gives one day, so today is ordinal 2.
        return days.toInt() + 1 //index start at 1
    }

    val isTodayCompleted: Boolean get () = results[ordinalOfToday] == true

    fun yesterdayCompleted ()= results[ordinalOfToday - 1] != null

    fun markTodayAsAccomplished () {
        results[ordinalOfToday] = true
    }

    fun isFailed (): Boolean {
        // On day 5, four entries are enough while today is open, and five are needed once it is
        // done.
        return if (isTodayCompleted) results.size < ordinalOfToday else results.size < (ordinalOfToday -1)
    }

    fun markAsCompleted () {
        for (day in 1..21) {
            if (results[day] != true) results[day] = true
        }
    }
}
