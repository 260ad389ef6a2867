/*
 * Tracks a 21-day challenge. Each state change returns a copy with dateLastChanged set to
 * currentTime(), so callers must keep the returned value. The current day number is worked out
 * from the ISO dateStarted string by onDayOf(). The completed, failed and done-today checks
 * compare progress against that day number. toMap() exposes the same six fields keyed by property
 * name.
 */
package org.welvitra.diary.core.entity

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.formatISO
import org.welvitra.diary.core.parseDateTime
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTime
import org.joda.time.DateTime

@Serializable
data class RemoveAdsChallenge(
    var dateLastChanged: Long = 0,
    var dateStarted: String = DateTime().formatISO(),
    val numberOfResets: Int = 0,
    val progress: Int = 0,       // how many day completed
    val grabbedReward: Boolean = false,
    val givenUp: Boolean = false
) {
    /**
     * This goes negative past day 21; on day 23 it is -2.
     */
    val remainDays: Int
        get() = (21 - onDayOf())

    fun isEnded(): Boolean = givenUp || grabbedReward

    val isCompleted: Boolean
        get() = progress >= 21

    fun markTodayCompleted(): RemoveAdsChallenge {
        loge { "RemoveAdsChallenge markTodayCompleted: current: $this onDayOf: ${onDayOf()}" }
        // Progress becomes the current day number; started yesterday, onDayOf() is 2, so progress
        // is 2.
        val updated = copy(dateLastChanged = currentTime(), progress = onDayOf())
        loge { "RemoveAdsChallenge markTodayCompleted: after updated: $updated" }
        return updated
    }

    fun markCompletedUntilToday(): RemoveAdsChallenge {
        loge { "RemoveAdsChallenge markCompletedUntilToday: " }
        // Progress is set to yesterday's day number, so isFailed() is false but isTodayCompleted()
        // stays false.
        val updated = copy(dateLastChanged = currentTime(), progress = onDayOf() - 1)
        loge { "RemoveAdsChallenge markCompletedUntilToday: after updated: $updated" }
        return updated
    }

    /**
     * The start date counts as day 1: started today gives 0 days + 1 = 1.
     */
    fun onDayOf(): Int {
        val from = dateStartedDateTimeDate
        val daysFromStart = daysCountTo(from, DateTimeDate())
        return (daysFromStart + 1)
    }

    fun isFailed():Boolean  {
        // On day 5, any progress below 4 means a past day was missed.
        return progress < (onDayOf() - 1)
    }

    fun isTodayCompleted(): Boolean {
        return progress == onDayOf()
    }

    private val dateStartedDateTimeDate get() = DateTimeDate(parseDateTime(dateStarted))

    fun reset(): RemoveAdsChallenge {
        // This restarts from the current time with progress 0; givenUp keeps its value.
        val updated = copy(
            dateLastChanged = currentTime(),
            dateStarted = DateTime(currentTime()).formatISO(),
            numberOfResets = numberOfResets + 1,
            progress = 0,
            grabbedReward = false
        )
        return updated
    }

    fun grabbedReward(): RemoveAdsChallenge {
        val updated = copy(dateLastChanged = currentTime(), grabbedReward = true)
        return updated
    }

    fun giveUp(): RemoveAdsChallenge {
        return copy(dateLastChanged = currentTime(), givenUp = true)
    }

    fun toMap(): HashMap<String, Any> = hashMapOf(
        "dateLastChanged" to dateLastChanged,
        "dateStarted" to dateStarted,
        "numberOfResets" to numberOfResets,
        "progress" to progress,
        "grabbedReward" to grabbedReward,
        "givenUp" to givenUp
    )
}
