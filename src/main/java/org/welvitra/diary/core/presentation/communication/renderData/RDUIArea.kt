package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Arguments go to RDUIOrganizer by position; order stays Area-only.
 */
data class RDUIArea(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    val order: Double,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs
) : RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
