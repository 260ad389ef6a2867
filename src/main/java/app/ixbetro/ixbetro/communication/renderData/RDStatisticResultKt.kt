/*
 * Converts a StatisticResult into an RDStatisticResult by passing each nested value, and each list
 * element, through its own toRD.
 */
@file:JvmName("RDStatisticResultKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

/**
 * endInclusive is computed by rangeType.getDateEnd(start), so it always matches the range type and
 * start date.
 */
fun StatisticResult.toRD() = RDStatisticResult(
    start = start.toRD(),
    endInclusive = rangeType.getDateEnd(start).toRD(),
    rangeType = rangeType.toRD(),
    habits = habits.map { it.toRD() },
    places = places.map { it.toRD() },
    progresses = progresses.map { it.toRD() },
    activities = activities.map { it.toRD() },
    timeline = timeline.toRD(),
    moodData = moodData.toRD(),
    photosCount = photosCount
)
