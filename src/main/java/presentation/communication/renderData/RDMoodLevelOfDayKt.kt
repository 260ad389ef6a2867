/*
 * Converts a day's mood level to render form: the level to Double, and the date through its own
 * toRD.
 */
package presentation.communication.renderData

import business.data.statistics.MoodLevelOfDay

fun MoodLevelOfDay.toRD() = RDMoodLevelOfDay(
    moodLevel = moodLevel.toDouble(),
    date = date.toRD()
)
