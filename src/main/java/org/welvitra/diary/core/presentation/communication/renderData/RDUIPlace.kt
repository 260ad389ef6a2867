package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The superclass takes swatch before areas and tags, unlike the order here; latlgn and address
 * stay Place-only.
 */
data class RDUIPlace(
         override val entity: RDItem,
         override val displayingTitle: String,
         override val entriesCount: Int,
         override val isFavorite: Boolean,
         override val areas: List<RDUIItem.Valid>,
         override val tags: List<RDUIItem.Valid>,
         override val swatch: RDSwatch?,
         val latlgn: RDLatLgn,
         val address: String,
         override val archived: Boolean
) : RDUIDetailItem(entity, displayingTitle, entriesCount, isFavorite, swatch, areas, tags, archived)
