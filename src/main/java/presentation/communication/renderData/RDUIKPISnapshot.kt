/*
 * Pairs a KPI's info with its completion and builds that pair from a UI snapshot, converting each
 * half with its own toRD mapper.
 */
package presentation.communication.renderData

import entity.support.ui.UIKPISnapshot

data class RDUIKPISnapshot (
    val info: RDUIKPIInfo,
    val completion: RDUIKPICompletion
)

fun UIKPISnapshot.toRD(): RDUIKPISnapshot = RDUIKPISnapshot(this.info.toRD(), this.completion.toRD())
