/*
 * Render-data record for a day theme: entity and displayingTitle go up to RDUIEntity, and the rest
 * holds its order, blocks, flags, priority, swatch and emoji.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIDayThemeInfo(
        override val entity: RDItem,
        override val displayingTitle: String,
        val order: Double,
        val blocks: List<RDUIDayBlock>,
        val isWorkDay: Boolean,
        val isDefault: Boolean,
        val priority: RDDayThemePriority,
        val swatch: RDSwatch?,
        val emoji: String,
        val archived: Boolean
) : RDUIEntity(entity, displayingTitle)
