/*
 * Converts a statistics per-day mood level, turning the level into a Double and mapping the date
 * through toRD.
 */
@file:JvmName("RDMoodLevelOfDayKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.MoodLevelOfDay.toRD() = RDMoodLevelOfDay(
    moodLevel.toDouble(),
    date.toRD()
)
