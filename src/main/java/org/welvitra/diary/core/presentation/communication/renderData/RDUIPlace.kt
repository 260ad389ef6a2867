package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The superclass takes swatch before attachments, unlike the order here; isFavorite, areas, tags,
 * latlgn and address stay Place-only.
 */
data class RDUIPlace(
         override val entity: RDItem,
         override val displayingTitle: String,
         val isFavorite: Boolean,
         val areas: List<RDUIItem.Valid>,
         val tags: List<RDUIItem.Valid>,
         override val swatch: RDSwatch?,
         val latlgn: RDLatLgn,
         val address: String,
         override val archived: Boolean,
         override val attachments: List<RDUIAttachment>?,
         override val autoAddExclusions: List<RDItem>,
         override val viewConfigs: RDOrganizerViewConfigs
) : RDUIDescriptor(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
