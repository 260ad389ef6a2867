/*
 * Challenge state in the shape exchanged with RemoveAdsChallengeFirebaseModel, with per-day
 * results held in a RemoveAdsProgress. The secondary constructor and toFirebaseModel translate
 * between integer day keys and "day N" string keys. toNewChallenge turns this state into a
 * RemoveAdsChallenge. resetTime allows reset only once, until resetForBugResolution puts it back
 * to 0.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.joda.time.DateTime

data class RemoveAdsChallengeOld(
        var resetTime: Int,
        var ended: Boolean,
        var progress: RemoveAdsProgress,
        var grabbedReward: Boolean) {

    /**
     * Each results key is parsed back to its day number and marked true whatever its stored value,
     * and null results give an empty map.
     */
    constructor(firebaseModel: RemoveAdsChallengeFirebaseModel): this(
            resetTime = firebaseModel.resetTime,
            ended = firebaseModel.ended,
            progress = RemoveAdsProgress(DateTimeDate(firebaseModel.dateStart),
                    firebaseModel.results?.keys?.map { parseDayIndex(it) }?.let { days ->
                        HashMap<Int, Any>().also { map -> days.forEach { map.set(it, true) } }
                    } ?: hashMapOf()),
            grabbedReward = firebaseModel.grabbedReward
    )

    /**
     * Backdates dateStarted by the completion count, so with 5 completed days the new challenge
     * starts five days before now and keeps progress 5, while resetTime becomes numberOfResets.
     */
    fun toNewChallenge() = RemoveAdsChallenge(dateStarted = DateTime().minusDays(progress.progress).formatISO(),
        progress = progress.progress, dateLastChanged = currentTime(), numberOfResets = resetTime)

    fun markTodayAsAccomplished() {
        progress.markTodayAsAccomplished()
    }

    fun grabReward() {
        ended = true
        grabbedReward = true
    }

    fun markAsCompleted() {
        progress.markAsCompleted()
    }

    /**
     * Only one reset is allowed: resetTime must still be 0, otherwise IllegalArgumentException is
     * thrown, and the new progress starts today with no results.
     */
    fun reset() {
        if (resetTime != 0) {
            throw IllegalArgumentException("resetTime is not 0, = $resetTime instead")
        }
        resetTime = 1
        progress = RemoveAdsProgress(DateTimeDate(), hashMapOf())
    }

    /**
     * Unlike reset, this also clears ended and returns resetTime to 0, so reset can run again.
     */
    fun resetForBugResolution() {
        this.resetTime = 0
        this.ended = false
        this.progress = RemoveAdsProgress(DateTimeDate(), hashMapOf())
    }

    /**
     * Ends the challenge without setting grabbedReward, which only grabReward sets.
     */
    fun giveUp() {
        ended = true
    }

    fun getCompletionCount(): Int {
        return progress.progress
    }

    fun isCompleted(): Boolean {
        return progress.progress >= DAYS_TOTAL
    }

    fun isFailed(): Boolean {
        return progress.isFailed()
    }

    fun getRemainDays(): Int {
        return DateTimeDate().daysCountTo(progress.dateEnd)
    }

    /**
     * completed is computed from isCompleted, and each results key becomes "day N" mapped to true,
     * the inverse of parseDayIndex.
     */
    fun toFirebaseModel(): RemoveAdsChallengeFirebaseModel {
        return (RemoveAdsChallengeFirebaseModel()).also {
            it.resetTime = resetTime
            it.ended = ended
            it.completed = isCompleted()
            it.dateStart = progress.dateStart.millis
            it.dateStartChar = progress.dateStart.stringISO
            it.results = HashMap<String, Boolean>().also { map ->
                progress.results.keys.forEach { map.set(dayLabel(it), true) }
            }
            it.grabbedReward = grabbedReward
        }
    }

    companion object {
        const val DAYS_TOTAL: Int = 21

        /**
         * A new challenge starts today with day 1 already recorded.
         */
        fun new(): RemoveAdsChallengeOld = RemoveAdsChallengeOld(0, false, RemoveAdsProgress(DateTimeDate(), hashMapOf(1 to true)), false)

        /**
         * Records a refusal as an already ended challenge with no results.
         */
        fun forRefused(): RemoveAdsChallengeOld = RemoveAdsChallengeOld(0, true, RemoveAdsProgress(DateTimeDate(), hashMapOf()), false)

        private fun dayLabel(day: Int): String = "day $day"

        /**
         * Drops the four characters of the "day " prefix, so "day 7" gives 7, and a non-numeric
         * remainder throws NumberFormatException.
         */
        private fun parseDayIndex(dayLabel: String): Int = dayLabel.substring(4).toInt()

    }
}
