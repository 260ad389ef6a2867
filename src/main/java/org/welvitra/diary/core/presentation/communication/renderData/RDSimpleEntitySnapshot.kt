package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render-data snapshot of an entity: its item, title and optional swatch.
 */
data class RDSimpleEntitySnapshot(
        val item: RDItem,
        val title: String,
        val swatch: RDSwatch?
)
