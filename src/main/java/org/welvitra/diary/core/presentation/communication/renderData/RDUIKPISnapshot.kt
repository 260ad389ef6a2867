/*
 * Pairs a KPI's render-data description with its render-data completion.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIKPISnapshot(
        val info: RDUIKPIInfo,
        val completion: RDKPICompletion
)
