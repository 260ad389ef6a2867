/*
 * Serializable render data for an area, filling in every inherited organizer property and adding
 * its own order value.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Of the constructor properties, only order is not an override of an RDUIOrganizer member.
 */
@Serializable
data class RDUIArea(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val swatch:          RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,

    val order: Double,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
): RDUIOrganizer()
