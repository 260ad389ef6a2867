/*
 * Pairs a Mood with its share, given as a Float percentage.
 */
package business.data.statistics

import entity.support.mood.Mood

data class MoodDistribution(
        val mood: Mood,
        val percentage: Float
)
