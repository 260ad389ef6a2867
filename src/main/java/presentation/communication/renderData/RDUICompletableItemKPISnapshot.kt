/*
 * Serializable render data pairing a KPI's info with its completion.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUICompletableItemKPISnapshot(
    val info: RDUICompletableItemKPIInfo,
    val completion: RDUIKPICompletion,
)
