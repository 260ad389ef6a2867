/*
 * Render-side choice value: an id and an optional intensity as a plain integer.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDChoiceValue(
        val id: String,
        val intensity: Int?
) {
}
