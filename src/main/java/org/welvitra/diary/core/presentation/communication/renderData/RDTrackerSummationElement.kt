/*
 * Render form of a tracker summation element: a field name and its numeric factor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTrackerSummationElement(
    val field: String,
    val factor: Double
)
