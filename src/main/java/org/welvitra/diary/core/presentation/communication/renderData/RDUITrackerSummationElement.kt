/*
 * Pairs a quantity tracking field with a Double factor, used in SumOfFields elements.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITrackerSummationElement(
    val field: RDUITrackingFieldInfo.Valid.Quantity,
    val factor: Double
)
