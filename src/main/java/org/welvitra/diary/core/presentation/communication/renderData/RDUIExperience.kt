package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The older form of the thread organizers (now RDUIThread), with entry counts and a favorite flag;
 * swatches holds a single nullable RDSwatch, not a list.
 */
sealed class RDUIExperience(
        override val entity: RDItem,
        override val displayingTitle: String,
        open val entriesCount: Int,
        open val isFavorite: Boolean,
        open val parents: List<RDUIItem.Valid>,
        open val areas: List<RDUIItem.Valid>,
        open val labels: List<RDUIItem.Valid>,
        open val cover: RDUIPhoto?,
        open val description: String?,
        open val swatches: RDSwatch?,
        open val archived: Boolean
) : RDUIEntity(entity, displayingTitle)
