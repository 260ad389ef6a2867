/*
 * Holds a 21-day challenge and converts it to and from its firebase model. The secondary
 * constructor turns "day N" string keys into integer ordinals, and toFirebaseModel turns them
 * back. The mutators change the flags, or replace or update the RemoveAdsProgress that records
 * which days are done.
 */
package org.welvitra.diary.business.removeAdsChallenge

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.RemoveAdsChallengeFirebaseModel

data class RemoveAdsChallenge(
        var resetTime: Int, // currently 0: didn't reset; 1: had reset

        //steps to have reward
        var ended: Boolean, // skip this challenge
        var progress: RemoveAdsProgress,
        var grabbedReward: Boolean
) {

    constructor(firebaseModel: RemoveAdsChallengeFirebaseModel) : this(
            firebaseModel.resetTime,
            firebaseModel.ended,
            RemoveAdsProgress(
                    DateTimeDate(firebaseModel.dateStart),
                    HashMap<Int, Any>().apply {
                        // Each key such as "day 3" becomes ordinal 3 mapped to true, and the
                        // stored values are ignored; a null results map gives empty progress.
                        firebaseModel.results?.keys?.map { parseDay(it) }?.forEach { put(it, true) }
                    }
            ),
            firebaseModel.grabbedReward
    )

    companion object {
        const val DAYS_TOTAL = 21

        // A fresh challenge counts its start day, ordinal 1, as already accomplished.
        fun new(): RemoveAdsChallenge {
            return RemoveAdsChallenge(
                    resetTime = 0,
                    ended = false,
                    progress = RemoveAdsProgress(DateTimeDate(), hashMapOf(1 to true)),
                    grabbedReward = false
            )
        }

        // Starts already ended, with no days marked.
        fun forRefused(): RemoveAdsChallenge {
            return RemoveAdsChallenge(
                    resetTime = 0,
                    ended = true,
                    progress = RemoveAdsProgress(DateTimeDate(), HashMap()),
                    grabbedReward = false
            )
        }

        private fun dayLabel(i: Int): String {
            return "day $i"
        }

        // strips the "day " prefix written by dayLabel
        private fun parseDay(s: String): Int {
            // A key shorter than four characters, or not numeric after them, throws instead of
            // returning a day.
            return s.substring(4).toInt()
        }

    }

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

    fun reset() {
        // Allowed only once: this sets resetTime to 1, so a second call throws.
        if (resetTime != 0) throw IllegalArgumentException("resetTime is not 0, = $resetTime instead")
        resetTime = 1
        progress = RemoveAdsProgress(DateTimeDate(), HashMap())
    }

    /**
     * Unlike reset, this clears resetTime, so reset works again afterwards.
     */
    fun resetForBugResolution() {
        resetTime = 0
        ended = false
        progress = RemoveAdsProgress(DateTimeDate(), HashMap())
    }

    fun giveUp() {
        ended = true
    }

    fun getCompletionCount() = progress.getProgress()

    /**
     * Counts distinct marked days, so markAsCompleted, which fills ordinals 1 to 21, makes this
     * true.
     */
    fun isCompleted() = progress.getProgress() >= 21

    fun isFailed() = progress.isFailed()

    /**
     * Counts days from today to the start date plus 20, the final ordinal.
     */
    fun getRemainDays() = DateTimeDate().daysCountTo(progress.getDateEnd())

    fun toFirebaseModel(): RemoveAdsChallengeFirebaseModel {
        return RemoveAdsChallengeFirebaseModel().also {
            it.resetTime = resetTime
            it.ended = ended
            // Written for storage only; the secondary constructor does not read isCompleted or
            // dateStartChar back.
            it.isCompleted = isCompleted()
            it.dateStart = progress.dateStart.millis
            it.dateStartChar = progress.dateStart.string
            it.results = HashMap<String, Boolean>().apply {
                progress.results.keys.map { RemoveAdsChallenge.dayLabel(it) }.forEach { put(it, true) }
            }
            it.grabbedReward = grabbedReward
        }
    }
}
