/*
 * Holds the serializable render data for a place, pairing the descriptor fields it overrides with
 * place-specific location, favorite, area and tag data.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIPlace(
    override val entity: RDItem,
    override val displayingTitle: String,
    val isFavorite: Boolean,
    val areas: List<RDUIItem.Valid>,
    val tags: List<RDUIItem.Valid>,
    override val swatch: RDSwatch?,
    val latlgn: RDLatLgn,
    val address: String,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs : RDOrganizerViewConfigs,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
): RDUIDescriptor(){
}
