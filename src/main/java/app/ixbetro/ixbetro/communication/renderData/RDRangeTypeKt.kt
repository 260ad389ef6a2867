/*
 * Maps each statistics range type to its same-named RDRangeType object.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult
import business.useCase.StatisticsRangeType

fun StatisticsRangeType.toRD(): RDRangeType {
    // With no else branch, a new range type stops compilation until it is mapped here.
    return when(this) {
        StatisticsRangeType.Week -> RDRangeType.Week
        StatisticsRangeType.Month -> RDRangeType.Month
        StatisticsRangeType.Year -> RDRangeType.Year
    }
}
