/*
 * Holds a tracker organizer's render data, filling the shared RDUIOrganizer fields and adding a
 * description, valid nested organizers, tracking sections and summations.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, so every constructor property type must
 * also be serializable.
 */
@Serializable
data class RDUITracker(
    override val entity: RDItem,
    override val displayingTitle: String,
    val description: String,
    val organizers: List<RDUIItem.Valid>,
    val sections: List<RDUITrackingSectionInfo>,
    val summations: List<RDUITrackerSummation>,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
) : RDUIOrganizer()
