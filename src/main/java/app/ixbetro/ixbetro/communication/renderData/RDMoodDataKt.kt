/*
 * Converts StatisticResult.MoodData to RDMoodData by mapping each of its three lists through the
 * matching toRD, keeping order; an empty list stays empty.
 */
@file:JvmName("RDMoodDataKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.MoodData.toRD() = RDMoodData(
    moodLevel = moodLevel.map { it.toRD() },
    moodsDistribution = moodsDistribution.map { it.toRD() },
    feelsDistribution = feelsDistribution.map { it.toRD() }
)
