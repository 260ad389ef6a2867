/*
 * Render data for a tracker's latest info, holding only its summation results.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITrackerLatestInfo(
    val summationResults: List<RDUITrackerSummationResult>
)
