/*
 * ObjectBox entity for the 21-day challenge, kept as a start date plus a progress number equal to
 * the last completed day. The day number, failure and remaining days are all computed from
 * dateStarted against today. Each mutator stamps dateLastChanged before changing state, and toMap
 * exports every field except the id.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.joda.time.DateTime

@Entity
data class RemoveAdsChallenge(
    @Id
    var longId: Long = 1,
    var dateLastChanged: Long = currentTime(),
    var dateStarted: String = currentTime().toDateTimeDate().stringISO,
    var numberOfResets: Int = 0,
    var progress: Int = 0,
    var grabbedReward: Boolean = false,
    var givenUp: Boolean = false
) {
    val isEnded: Boolean
        get() = givenUp || grabbedReward

    /**
     * Failed once progress trails yesterday's day number: if onDayOf is 4, progress below 3 means
     * a day before yesterday was missed.
     */
    val isFailed: Boolean
        get() {
            val onDayOf = onDayOf()
            return progress < onDayOf - 1
        }

    /**
     * Day number counted from 1, so a start date whose count to today is 0 gives day 1.
     */
    fun onDayOf(): Int {
        val dateStart = parseDateStarted()
        return (dateStart.daysCountTo(DateTimeDate())) + 1
    }

    val remainDays: Int
        get() = DAYS_TOTAL - onDayOf()

    fun isCompleted(): Boolean = progress >= DAYS_TOTAL

    private fun parseDateStarted(): DateTimeDate = DateTimeDate(DateTime(dateStarted))

    /**
     * Sets progress to the current day number rather than adding one, so a second call on the same
     * day leaves progress unchanged and isTodayCompleted becomes true.
     */
    fun markTodayCompleted() {
        dateLastChanged = currentTime()
        progress = onDayOf()
    }

    val isTodayCompleted: Boolean
        get() = progress == onDayOf()

    fun grabbedReward() {
        dateLastChanged = currentTime()
        grabbedReward = true
    }

    /**
     * Restarts the count from today, sets progress to 0, clears the reward and increments
     * numberOfResets.
     */
    fun reset() {
        dateLastChanged = currentTime()
        dateStarted = currentTime().toDateTime().formatISO()
        numberOfResets++
        progress = 0
        grabbedReward = false
    }

    fun giveUp() {
        dateLastChanged = currentTime()
        givenUp = true
    }

    fun toMap(): HashMap<String, Any?> = hashMapOf(
        "dateLastChanged" to dateLastChanged,
        "dateStarted" to dateStarted,
        "numberOfResets" to numberOfResets,
        "progress" to progress,
        "grabbedReward" to grabbedReward,
        "givenUp" to givenUp
    )

    companion object {
        const val DAYS_TOTAL: Int = 21
    }
}
