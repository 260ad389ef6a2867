package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Base of the organizers that run over time (projects, activities): parents, areas and
 * descriptors, a cover and a description.
 */
sealed class RDUIThread(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val parents: List<RDUIItem.Valid>,
    open val areas: List<RDUIItem.Valid>,
    open val order: Double,
    open val descriptors: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    open val cover: RDUIJIFile?,
    open val description: String,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs
) : RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
