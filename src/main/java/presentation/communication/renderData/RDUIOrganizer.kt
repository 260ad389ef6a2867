/*
 * Serializable sealed base for render-data organizers, declaring the properties every subclass
 * must supply.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIOrganizer : RDUIEntity() {
    abstract val viewConfigs: RDOrganizerViewConfigs
    /**
     * Swatch, attachments and quick accesses may be null.
     */
    abstract val swatch: RDSwatch?
    abstract val attachments: List<RDUIAttachment>?
    abstract val quickAccesses: List<RDUIEmbedding.QuickAccess>?
    abstract val autoAddExclusions: List<RDItem>
    abstract val archived: Boolean
}
