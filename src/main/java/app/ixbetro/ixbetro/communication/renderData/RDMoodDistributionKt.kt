/*
 * Converts one statistics mood-distribution entry by mapping its mood through toRD and turning its
 * percentage into a Double.
 */
@file:JvmName("RDMoodDistributionKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.MoodDistribution.toRD() = RDMoodDistribution(
    mood = mood.toRD(),
    percentage = percentage.toDouble()
)
