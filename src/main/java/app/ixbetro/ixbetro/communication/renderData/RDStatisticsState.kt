/*
 * Statistics screen state as plain values: the selected range, week-start setting, optional
 * result, flags for result updates, photo reload, content, progress indicator and finish, and an
 * optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDStatisticsState(
    val weekStartOnSunday: Boolean,
    val start: RDDateTimeDate,
    val end: RDDateTimeDate,
    val rangeType: RDRangeType,
    val statisticsResult: RDStatisticResult?,
    val statisticsResultUpdated: Boolean,
    val reloadPhotoFiles: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?,
)
