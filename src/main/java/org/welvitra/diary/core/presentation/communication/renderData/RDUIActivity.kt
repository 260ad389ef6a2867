package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Arguments go to RDUIExperience in its own order, not this declaration order; areas and parents
 * share a type, so swapping them still compiles.
 */
data class RDUIActivity(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val entriesCount: Int,
    override val isFavorite: Boolean,
    override val cover: RDUIPhoto?,
    override val areas: List<RDUIItem.Valid>,
    override val parents: List<RDUIItem.Valid>,
    override val labels: List<RDUIItem.Valid>,
    override val description: String,
    override val archived: Boolean,
    override val swatch: RDSwatch?
) : RDUIExperience(entity, displayingTitle, entriesCount, isFavorite, parents, areas, labels, cover, description, swatch, archived)
