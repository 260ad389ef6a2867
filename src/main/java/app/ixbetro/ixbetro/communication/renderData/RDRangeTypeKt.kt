package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

/**
 * The when has no else branch, so a new RangeType won't compile until mapped here.
 */
fun StatisticResult.RangeType.toRD(): RDRangeType {
    return when(this) {
        StatisticResult.RangeType.Week -> RDRangeType.Week
        StatisticResult.RangeType.Month -> RDRangeType.Month
        StatisticResult.RangeType.Year -> RDRangeType.Year
    }
}
