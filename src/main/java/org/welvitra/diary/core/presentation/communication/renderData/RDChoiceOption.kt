/*
 * Render-side choice option: its id, display title and whether it is archived.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDChoiceOption(
        val id: String,
        val archived: Boolean,
        val title: String) {
}
