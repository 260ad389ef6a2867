/*
 * Tracks a 21-day challenge as an immutable, serializable value whose current day is computed from
 * the ISO start date and today's date. Each changing method returns a copy stamped with
 * currentTime() in dateLastChanged, so callers must keep the returned object. progress holds the
 * last completed day, and the failure, today and remaining-day checks compare it with onDayOf().
 */
package entity

import common.currentTime
import common.formatISO
import common.parseDateTime
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeOld
import org.joda.time.DateTime

@Serializable
data class RemoveAdsChallenge(
        val dateLastChanged: Long = 0L,

        //state of challenge
        val dateStarted: String = DateTime().formatISO(),
        val numberOfResets: Int = 0,
        val progress: Int = 0, //number of last completed day
        val grabbedReward: Boolean = false,
        val givenUp: Boolean = false
) {
    val isEnded get() = givenUp || grabbedReward
    /**
     * Fails once any day before today was left undone: on day 3, a progress of 1 is below 2.
     */
    val isFailed get() = progress < onDayOf() - 1

    /**
     * One-based, so a day count of 2 from the start date to today gives day 3.
     */
    fun onDayOf() = dateStartedDateTimeDate.daysCountToAbs(DateTimeDate()) + 1
    /**
     * Goes negative once onDayOf() passes 21.
     */
    val remainDays get() = 21 - onDayOf()

    val isCompleted get() = progress >= 21

    private val dateStartedDateTimeDate
        get() =
            DateTimeDate(parseDateTime(dateStarted))

    fun markCompletedUntilToday(): RemoveAdsChallenge {
        loge { "RemoveAdsChallenge markCompletedUntilToday: " }
        // Marks every day before today done but leaves today open, so isTodayCompleted stays
        // false.
        val updated = copy(
                dateLastChanged = currentTime(),
                progress = onDayOf() - 1
        )
        loge { "RemoveAdsChallenge markCompletedUntilToday: after updated: $updated" }
        return updated
    }

    fun markTodayCompleted(): RemoveAdsChallenge {
        loge { "RemoveAdsChallenge markTodayCompleted: current: $this onDayOf: ${onDayOf()}" }
        val updated = copy(
                dateLastChanged = currentTime(),
                progress = onDayOf()
        )
        loge { "RemoveAdsChallenge markTodayCompleted: after updated: $updated" }
        return updated
    }
    val isTodayCompleted get() = progress == onDayOf()

    fun didGrabReward(): RemoveAdsChallenge {
        return copy(
                dateLastChanged = currentTime(),
                grabbedReward = true
        )
    }

    /**
     * Restarts from the current time and counts the reset; givenUp keeps its value.
     */
    fun reset(): RemoveAdsChallenge {
        return copy(
                dateLastChanged = currentTime(),
                dateStarted = (currentTime().toDateTimeOld()).formatISO(),
                numberOfResets = numberOfResets + 1,
                progress = 0,
                grabbedReward = false
        )
    }

    fun giveUp(): RemoveAdsChallenge {
        return copy(
                dateLastChanged = currentTime(),
                givenUp = true
        )
    }

    /**
     * Keys match the property names, one entry per stored field.
     */
    fun toMap(): HashMap<String, Any> {
        return hashMapOf(
                "dateLastChanged" to dateLastChanged,
                "dateStarted" to dateStarted,
                "numberOfResets" to numberOfResets,
                "progress" to progress,
                "grabbedReward" to grabbedReward,
                "givenUp" to givenUp
        )
    }

}
