package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDSimpleEntitySnapshot(
    val item: RDItem,
    val title: String,
    val swatch: RDSwatch?,
    val subTypeInt: Int?
)
