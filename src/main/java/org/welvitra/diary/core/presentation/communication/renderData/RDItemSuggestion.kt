/*
 * Holds one suggestion's id, title and whether it is selected.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDItemSuggestion(
        val id: String,
        val title: String,
        val selected: Boolean
)
