/*
 * Maps StatisticsRangeType values onto RDRangeType objects by equality.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.useCase.StatisticsRangeType

fun StatisticsRangeType.toRD(): RDRangeType {
    // With no else branch, adding a StatisticsRangeType value stops this compiling until it is
    // mapped.
    return when (this) {
        StatisticsRangeType.Week -> RDRangeType.Week
        StatisticsRangeType.Month -> RDRangeType.Month
        StatisticsRangeType.Year -> RDRangeType.Year
    }
}
