/*
 * Edit-labels event that carries the keyword string used to load suggestions.
 */
package org.welvitra.diary.core.presentation.screen.editLabels

data class LoadSuggestionEvent(
    val keyword: String
): EditLabelsEvent()
