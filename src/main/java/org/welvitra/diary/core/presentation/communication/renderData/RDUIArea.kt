package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Arguments go to RDUIOrganizer in the same order they are declared here.
 */
data class RDUIArea(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val entriesCount: Int,
    override val isFavorite: Boolean,
    override val swatch: RDSwatch?,
    override val archived: Boolean
) : RDUIOrganizer(entity, displayingTitle, entriesCount, isFavorite, swatch, archived)
