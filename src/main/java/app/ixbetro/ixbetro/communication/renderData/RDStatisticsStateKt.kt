/*
 * Maps a StatisticsViewState into an RDStatisticsState, copying the Boolean flags unchanged and
 * converting the dates, range type, result and error through their toRD functions.
 */
@file:JvmName("RDStatisticsStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsViewState

/**
 * The result and error use ?.toRD, so a null in the view state stays null; statisticResult fields
 * are renamed to statisticsResult ones.
 */
fun StatisticsViewState.toRD() = RDStatisticsState(
    weekStartOnSunday = weekStartOnSunday,
    start = start.toRD(),
    end = end.toRD(),
    rangeType = rangeType.toRD(),
    statisticsResult = statisticResult?.toRD(),
    statisticsResultUpdated = statisticResultUpdated,
    reloadPhotoFiles = reloadPhotoFiles,
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
)
