/*
 * Converts a distribution to render form: the mood through Mood.toRD, and the percentage to
 * Double.
 */
package presentation.communication.renderData

import business.data.statistics.MoodDistribution

fun MoodDistribution.toRD() = RDMoodDistribution(
    mood = mood.toRD(),
    percentage = percentage.toDouble()
)
