/*
 * Models a label for rendering as a sealed hierarchy whose cases share the descriptor fields
 * (entity, title, swatch, archived flag, attachments, auto-add exclusions, view configs) and add
 * their own links.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUILabel(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs,
): RDUIDescriptor(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs) {
    /**
     * Global case adds lists of valid areas and tags; its parameters are ordered differently from
     * the base, so the super call passes them in base order.
     */
    data class Global(
        override val entity: RDItem,
        override val displayingTitle: String,
        val areas: List<RDUIItem.Valid>,
        val tags: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        override val swatch: RDSwatch?,
        override val archived: Boolean,
        override val attachments: List<RDUIAttachment>?,
        override val viewConfigs: RDOrganizerViewConfigs,
    ): RDUILabel(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
    /**
     * Private case points to a parent item that, unlike its companions, need not be Valid, and
     * carries a Double order.
     */
    data class Private(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val swatch: RDSwatch?,
        override val archived: Boolean,
        val parent: RDUIItem,
        override val autoAddExclusions: List<RDItem>,
        val companions: List<RDUIItem.Valid>,
        override val attachments: List<RDUIAttachment>?,
        override val viewConfigs: RDOrganizerViewConfigs,
        val order: Double
    ): RDUILabel(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
}
