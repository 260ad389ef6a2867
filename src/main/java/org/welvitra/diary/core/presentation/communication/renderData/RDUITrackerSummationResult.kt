/*
 * Mirrors the tracker summation result as render data: every variant carries its converted
 * summation, and only Success also carries a converted result.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackerSummationResult

sealed class RDUITrackerSummationResult (open val summation: RDUITrackerSummation) {
    data class InvalidSetup(override val summation: RDUITrackerSummation): RDUITrackerSummationResult(summation)
    data class NotEnoughData(override val summation: RDUITrackerSummation): RDUITrackerSummationResult(summation)
    data class Success(override val summation: RDUITrackerSummation, val result: RDSummationResult): RDUITrackerSummationResult(summation)
}

/**
 * This when has no else branch, so it compiles only while these three branches cover every
 * subtype, and any new subtype needs its own branch here.
 */
fun UITrackerSummationResult.toRD(): RDUITrackerSummationResult = when (this) {
    is UITrackerSummationResult.Success -> RDUITrackerSummationResult.Success(summation.toRD(), result.toRD())
    is UITrackerSummationResult.NotEnoughData -> RDUITrackerSummationResult.NotEnoughData(summation.toRD())
    is UITrackerSummationResult.InvalidSetup -> RDUITrackerSummationResult.InvalidSetup(summation.toRD())
}
