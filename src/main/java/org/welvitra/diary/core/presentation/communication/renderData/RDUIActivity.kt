package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Arguments go to RDUIThread by name; areas and parents share a type, so swapping them still
 * compiles.
 */
data class RDUIActivity(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val cover: RDUIJIFile?,
    override val areas: List<RDUIItem.Valid>,
    override val parents: List<RDUIItem.Valid>,
    override val descriptors: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    override val description: String,
    override val archived: Boolean,
    override val swatch: RDSwatch?,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val order: Double
) : RDUIThread(
    entity = entity,
    displayingTitle = displayingTitle,
    parents = parents,
    areas = areas,
    order = order,
    descriptors = descriptors,
    autoAddExclusions = autoAddExclusions,
    cover = cover,
    description = description,
    swatch = swatch,
    archived = archived,
    attachments = attachments,
    viewConfigs = viewConfigs
)
