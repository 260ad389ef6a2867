/*
 * Maps each statistics range type one-to-one onto the matching render-data singleton.
 */
package presentation.communication.renderData

import business.useCase.StatisticsRangeType

/**
 * This when is used as an expression, so it must cover every case.
 */
fun StatisticsRangeType.toRD(): RDRangeType =
    when (this) {
        StatisticsRangeType.Month -> RDRangeType.Month
        StatisticsRangeType.Week -> RDRangeType.Week
        StatisticsRangeType.Year -> RDRangeType.Year
    }
