package org.welvitra.diary.core.presentation.communication.renderData

/**
 * swatches goes to RDUIOrganizer's swatch parameter, so the organizer sees this single nullable
 * RDSwatch, not a list.
 */
sealed class RDUIExperience(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val entriesCount: Int,
        override val isFavorite: Boolean,
        open val parents: List<RDUIItem.Valid>,
        open val areas: List<RDUIItem.Valid>,
        open val labels: List<RDUIItem.Valid>,
        open val cover: RDUIPhoto?,
        open val description: String?,
        open val swatches: RDSwatch?,
        override val archived: Boolean
) : RDUIOrganizer(entity, displayingTitle, entriesCount, isFavorite, swatches, archived)
