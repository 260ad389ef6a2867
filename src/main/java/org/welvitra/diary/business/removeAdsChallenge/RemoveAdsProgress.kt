/*
 * Records done days as ordinals counted from dateStart. The start date is ordinal 1, and the
 * failure check compares how many days are marked with today's ordinal.
 */
package org.welvitra.diary.business.removeAdsChallenge

import org.welvitra.diary.business.time.DateTimeDate
import org.joda.time.Interval

data class RemoveAdsProgress(var dateStart: DateTimeDate,
                             var results: HashMap<Int, Any>) {

    /**
     * Whole days between the two midnights plus one. For example, a start on Monday gives
     * Wednesday ordinal 3.
     */
    fun getOrdinalOfToday() = Interval(dateStart.dateMidNight, DateTimeDate().dateMidNight).toDuration().standardDays.toInt() + 1

    fun isTodayCompleted() = results[getOrdinalOfToday()] == true

    fun yesterdayCompleted() = results[getOrdinalOfToday() - 1] != null

    fun getProgress() = results.keys.size

    fun isFailed(): Boolean {
        // At ordinal 5, five marks are needed if today is done, otherwise four, since today can
        // still be marked.
        return if (isTodayCompleted()) results.size < getOrdinalOfToday()
        else results.size < getOrdinalOfToday() - 1
    }

    fun markTodayAsAccomplished() {
        results[getOrdinalOfToday()] = true
    }

    fun markAsCompleted() {
        (1..21).filterNot { results[it] == true }.forEach { results[it] = true }
    }

    fun getDateEnd(): DateTimeDate {
        return dateStart.plusDays(20)
    }

}
