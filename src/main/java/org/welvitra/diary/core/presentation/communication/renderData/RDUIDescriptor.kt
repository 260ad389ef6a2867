package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Base of the organizers that describe entries (labels, people, places).
 */
sealed class RDUIDescriptor(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs
) : RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
