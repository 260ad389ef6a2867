/*
 * Immutable render value for one day block, passing its entity and display title up to RDUIEntity
 * alongside block-specific settings.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIDayBlockInfo(
        override val entity: RDItem,
        override val displayingTitle: String,
        val swatch: RDSwatch,
        val order: Double,
        val organizers: List<RDUIItem.Valid>,
        val isDefault: Boolean,
        val defaultTimeRanges: List<RDTimeOfDayRange>,
        val archived: Boolean
) : RDUIEntity(entity, displayingTitle)
